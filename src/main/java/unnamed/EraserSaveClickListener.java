package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

/**
 * Forwards a click to the eraser activity's saveEdit, so all saving work belongs to that activity
 * method.
 */
public class EraserSaveClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraser;

    public EraserSaveClickListener(Activity_EraserImage eraser) {
        this.eraser = eraser;
    }

    public void onClick(View view) {
        eraser.saveEdit();
    }
}
