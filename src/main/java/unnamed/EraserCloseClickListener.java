package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

/**
 * Finishes the eraser activity on click. It closes the screen without calling confirmEdit or
 * saveEdit.
 */
public class EraserCloseClickListener implements View.OnClickListener {
    public final Activity_EraserImage activity;

    public EraserCloseClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
