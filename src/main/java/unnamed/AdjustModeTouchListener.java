package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Adjust mode: touches on the drawing view move and zoom the photo, and draw nothing.
 */
public class AdjustModeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public AdjustModeTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.editImageView.dispatchTouchEvent(event);
        return true;
    }
}
