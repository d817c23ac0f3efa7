package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opacity mode: touches on the drawing view move and zoom the photo, and draw nothing.
 */
public class BrightnessModeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public BrightnessModeTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.editImageView.dispatchTouchEvent(event);
        return true;
    }
}
