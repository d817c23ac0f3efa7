/*
 * Save button handler for Activity_SaveImage that passes the activity's saveTarget to the static
 * saveToGallery.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_SaveImage;

public class SaveImageClickListener implements View.OnClickListener {
    public final Activity_SaveImage image;

    public SaveImageClickListener(Activity_SaveImage image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // saveTarget is read at click time, so it must be set before the user taps.
        Activity_SaveImage.saveToGallery(image.saveTarget);
    }
}
