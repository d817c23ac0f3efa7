/*
 * Re-renders the background whenever the seek bar moves. Each progress value is stored in the
 * static blurStrength, then applyStrengthFilter is run on backgroundBitmap at that strength and
 * the result is shown. Every move starts again from backgroundBitmap, not from the image already
 * on screen. It also reacts to changes that do not come from the user.
 */
package unnamed;

import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final Activity_EditImage activity;

    public BlurSeekBarListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Activity_EditImage.blurStrength = progress;
        activity.backgroundImage.setImageBitmap(activity.applyStrengthFilter(activity.backgroundBitmap, progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
