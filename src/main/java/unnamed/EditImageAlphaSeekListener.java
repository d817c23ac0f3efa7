/*
 * Turns seek bar movement into the alpha of the editor's image view, inverting the progress so
 * that moving the bar up makes the image more transparent.
 */
package unnamed;

import android.os.Build;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

public class EditImageAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity_EditImage image;

    public EditImageAlphaSeekListener(Activity_EditImage image) {
        this.image = image;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Measured against brightnessSeekBar's max, not the bar passed in. For example, with a max
        // of 255, a progress of 55 gives an alpha of 200, and a progress of 0 gives the full 255.
        // This runs for user drags and programmatic changes alike, since fromUser is not checked.
        int alpha = image.brightnessSeekBar.getMax() - progress;
        // setImageAlpha exists only from API 16, so levels up to and including JELLY_BEAN use
        // ImageView's int setAlpha, which also sets the alpha applied to the image.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            image.editImageView.setAlpha(alpha);
        } else {
            image.editImageView.setImageAlpha(alpha);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
