/*
 * Closes the very dialog it was built with, so each listener instance belongs to one sticker
 * dialog and dismisses it on every click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * The sticker dialog's back button: closes the dialog, adding nothing.
 */
public class DialogBackClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;
    public final Dialog dialog;

    public DialogBackClickListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // No layer is added, and the sticker view keeps its layers.
        dialog.dismiss();
    }
}
