package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Points the adjustment slider at the vignette level (mode 7) and shows that level on it.
 */
public class VignetteClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public VignetteClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 7);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getVignetteLevel(activity));
    }
}
