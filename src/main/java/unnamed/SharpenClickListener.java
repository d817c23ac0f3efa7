package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Points the adjustment slider at the sharpen level (mode 6) and shows that level on it.
 */
public class SharpenClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public SharpenClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 6);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getSharpenLevel(activity));
    }
}
