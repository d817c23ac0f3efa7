package unnamed;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_FeatherImage;
import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * The feather screen's strength bar: each change feathers the untouched source picture at the new
 * strength, keeps the result as featherBitmap, publishes it and shows it.
 */
public class SeekBarListener implements OnSeekChangeListener {
    public final Activity_FeatherImage activity;

    public SeekBarListener(Activity_FeatherImage activity) {
        this.activity = activity;
    }

    public void onSeeking(SeekParams seekParams) {
        activity.strength = seekParams.progress;
        // applyFeather returns a new bitmap, so the fields are pointed at it.
        activity.featherBitmap = activity.applyFeather(Activity_FeatherImage.sourceBitmap, activity.strength);
        AppConstants.sharedBitmap = activity.featherBitmap;
        activity.mainImage.setImageBitmap(activity.featherBitmap);
    }

    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    public void onStopTrackingTouch(TickSeekBar seekBar) {
    }
}
