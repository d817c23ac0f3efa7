package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Points the adjustment slider at the temperature level (mode 1) and shows that level on it.
 */
public class TemperatureClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public TemperatureClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 1);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getTemperatureLevel(activity));
    }
}
