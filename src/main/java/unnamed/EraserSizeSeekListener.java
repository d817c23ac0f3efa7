/*
 * Maps the size bar to the eraser brush. brushSize is progress plus 20, so progress 0 gives 20 and
 * progress 30 gives 50.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

public class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EraserImage activity;

    public EraserSizeSeekListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.brushSize = (float) (progress + 20);
        this.activity.applyBrushSize();
        // The new size is applied before the preview is drawn; the preview receives the size
        // truncated to an int.
        this.activity.showBrushPreview((int) this.activity.brushSize, 1);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
