package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

/**
 * Runs one flood-fill erase on the eraser's working bitmap. If the threshold has changed, it first
 * prepares for the new value. It then fills from the touch point with transparent pixels. While
 * the fill is active, it finishes the fill, refreshes the image, enables undo and disables redo.
 */
public class EraserFloodRunnable implements Runnable {
    public final Activity_EraserImage eraser;

    public EraserFloodRunnable(Activity_EraserImage eraser) {
        this.eraser = eraser;
    }

    public void run() {
        if (this.eraser.thresholdChanged) {
            Log.e("async", "exceute for thresold change");
            this.eraser.prepareForThresholdChange();
        }
        // The seed colour is whatever pixel currently sits under the touch point.
        Activity_EraserImage.floodFill(eraser, eraser.workingBitmap, new Point(eraser.touchX, eraser.touchY), eraser.workingBitmap.getPixel(eraser.touchX, eraser.touchY), Color.TRANSPARENT);
        if (this.eraser.floodActive) {
            Log.e("come from", "apply flood with progressbar");
            Activity_EraserImage.finishFloodFill(this.eraser);
            this.eraser.refreshImage();
            this.eraser.undoButton.setEnabled(true);
            this.eraser.redoButton.setEnabled(false);
        }
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one.
        new Handler().postDelayed(new EraserFloodDoneRunnable(this), 100);
    }
}
