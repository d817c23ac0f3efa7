package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * The thickness bar sets the width, in pixels, of the strokes drawn from then on.
 */
public class ThicknessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EditImage activity;

    public ThicknessSeekBarListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.drawingView.setDrawingThickness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
