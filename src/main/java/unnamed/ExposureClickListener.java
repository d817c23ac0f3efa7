package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Points the adjustment slider at the exposure level (mode 5) and shows that level on it.
 */
public class ExposureClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public ExposureClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 5);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getExposureLevel(activity));
    }
}
