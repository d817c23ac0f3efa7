/*
 * Sets the eraser's colour threshold when the user releases the bar. The threshold applies only in
 * erase modes 3 and 4, and an active fill is redone with the new value.
 */
package unnamed;

import android.graphics.Color;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

public class EraserThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EraserImage eraser;

    public EraserThresholdSeekListener(Activity_EraserImage eraser) {
        this.eraser = eraser;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Other modes ignore the bar entirely, and dragging alone changes nothing.
        if (eraser.eraseMode == 3 || eraser.eraseMode == 4) {
            eraser.threshold = seekBar.getProgress();
            if (eraser.floodActive) {
                // Mode 4 sets the flag that EraserFloodRunnable checks to prepare for the new
                // threshold, then starts the flood task. Mode 3 refills directly, seeded with the
                // pixel at the last touch point.
                if (eraser.eraseMode == 4) {
                    eraser.thresholdChanged = true;
                    Activity_EraserImage.startFloodTask(eraser);
                } else if (eraser.eraseMode == 3) {
                    eraser.applyFloodFill(eraser.workingBitmap, eraser.workingBitmap.getPixel(eraser.touchX, eraser.touchY), Color.TRANSPARENT);
                }
            }
        }
    }
}
