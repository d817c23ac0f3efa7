package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Points the adjustment slider at the contrast level (mode 4) and shows that level on it.
 */
public class ContrastClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public ContrastClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 4);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getContrastLevel(activity));
    }
}
