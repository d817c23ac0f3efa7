/*
 * Stores eraser strength as progress plus 1, so progress 0 gives strength 1 and progress 9 gives
 * 10. Nothing is recomputed here.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

public class EraserStrengthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EraserImage activity;

    public EraserStrengthSeekListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.eraserStrength = progress + 1;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
