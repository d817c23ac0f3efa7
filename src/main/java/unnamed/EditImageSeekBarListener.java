package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Drives the edit screen's adjustment slider. While the user drags, it only refreshes the label.
 * On release it writes the final progress into the adjustment selected by the activity's slider
 * mode, refreshes the label and reapplies the filters, so filtering runs once per release rather
 * than on every step.
 */
public class EditImageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EditImage activity;

    public EditImageSeekBarListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and leave the label as it was.
        if (fromUser) {
            Activity_EditImage.updateSliderLabelFor(activity, progress);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Modes 1 to 7 select temperature, brightness, saturation, contrast, exposure, sharpen and
        // vignette. For example, mode 3 with progress 40 calls setSaturationLevel(activity, 40).
        // Any other mode stores nothing, but the label and filters below still update.
        if (Activity_EditImage.getSliderMode(activity) == 1) {
            Activity_EditImage.setTemperatureLevel(activity, seekBar.getProgress());
        } else if (Activity_EditImage.getSliderMode(activity) == 2) {
            Activity_EditImage.setBrightnessLevel(activity, seekBar.getProgress());
        } else if (Activity_EditImage.getSliderMode(activity) == 3) {
            Activity_EditImage.setSaturationLevel(activity, seekBar.getProgress());
        } else if (Activity_EditImage.getSliderMode(activity) == 4) {
            Activity_EditImage.setContrastLevel(activity, seekBar.getProgress());
        } else if (Activity_EditImage.getSliderMode(activity) == 5) {
            Activity_EditImage.setExposureLevel(activity, seekBar.getProgress());
        } else if (Activity_EditImage.getSliderMode(activity) == 6) {
            Activity_EditImage.setSharpenLevel(activity, seekBar.getProgress());
        } else if (Activity_EditImage.getSliderMode(activity) == 7) {
            Activity_EditImage.setVignetteLevel(activity, seekBar.getProgress());
        }
        Activity_EditImage.updateSliderLabelFor(activity, seekBar.getProgress());
        Activity_EditImage.applyFilters(activity);
    }
}
