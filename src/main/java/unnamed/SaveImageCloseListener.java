/*
 * Close button handler that finishes Activity_SaveImage, removing it from the back stack.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_SaveImage;

public class SaveImageCloseListener implements View.OnClickListener {
    public final Activity_SaveImage image;

    public SaveImageCloseListener(Activity_SaveImage image) {
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // finish only requests closing, and the lifecycle callbacks run afterwards.
        image.finish();
    }
}
