/*
 * Answers a two-button dialog on Activity_MyCreation. The positive button calls deleteAllImages
 * and then closes the dialog, and the negative button only closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

public class CreationActionDialogListener implements DialogInterface.OnClickListener {
    public final Activity_MyCreation creation;

    public CreationActionDialogListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(DialogInterface dialog, int action) {
        // Any other value, such as BUTTON_NEUTRAL or a list item index, matches no case and leaves
        // the dialog open.
        switch (action) {
            case DialogInterface.BUTTON_POSITIVE:
                // Called before dismiss, so if it throws, the dialog is not closed.
                creation.deleteAllImages();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
