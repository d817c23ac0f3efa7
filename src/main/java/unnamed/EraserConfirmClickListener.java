package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

/**
 * Forwards a click to the eraser activity's confirmEdit. It keeps no state beyond the activity
 * reference.
 */
public class EraserConfirmClickListener implements View.OnClickListener {
    public final Activity_EraserImage eraser;

    public EraserConfirmClickListener(Activity_EraserImage eraser) {
        this.eraser = eraser;
    }

    public void onClick(View view) {
        eraser.confirmEdit();
    }
}
