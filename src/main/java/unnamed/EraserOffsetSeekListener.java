/*
 * Applies the offset bar's value to the eraser and copies it into offsetSeekBarAlt, so both bars
 * show the same offset.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

public class EraserOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EraserImage activity;

    public EraserOffsetSeekListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic changes too. For example, progress 8 sets offset 8, calls
        // applyOffset, then moves the alternate bar to 8.
        activity.offset = progress;
        activity.applyOffset();
        activity.offsetSeekBarAlt.setProgress(progress);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
