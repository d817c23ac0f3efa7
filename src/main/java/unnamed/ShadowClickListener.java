package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Shadow works on saturation: points the adjustment slider at the saturation level (mode 3) and
 * shows that level on it.
 */
public class ShadowClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public ShadowClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 3);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getSaturationLevel(activity));
    }
}
