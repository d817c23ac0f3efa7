package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Art mode: touches on the drawing view go to the art overlay, which draws its sprites there.
 */
public class ArtModeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public ArtModeTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (activity.touchOverlay != null) {
            activity.touchOverlay.dispatchTouchEvent(event);
        }
        return true;
    }
}
