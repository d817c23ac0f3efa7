/*
 * Restores the eraser screen after a flood step finishes. It shows optionsPanel only when mode is
 * 4, enables processButton again, and clears FLAG_NOT_TOUCHABLE so the window takes touches again.
 * It reaches the activity through the owning EraserFloodRunnable.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

public class EraserFloodDoneRunnable implements Runnable {

    public final EraserFloodRunnable owner;

    public EraserFloodDoneRunnable(EraserFloodRunnable eraserFloodRunnable) {
        this.owner = eraserFloodRunnable;
    }

    @Override
    public void run() {
        Log.e("async", "handler");
        Activity_EraserImage eraser = this.owner.eraser;
        if (eraser.mode == 4) {
            eraser.optionsPanel.setVisibility(View.VISIBLE);
        }
        this.owner.eraser.processButton.setEnabled(true);
        // While this window flag is set, the window ignores all touches. Clearing it is what
        // returns control to the user.
        this.owner.eraser.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

}
