package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Highlight works on brightness: points the adjustment slider at the brightness level (mode 2)
 * and shows that level on it.
 */
public class HighlightClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public HighlightClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EditImage.setSliderMode(activity, 2);
        Activity_EditImage.updateSliderLabelFor(activity, Activity_EditImage.getBrightnessLevel(activity));
    }
}
