package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Returns true for every event, marking each touch as consumed. The view it is attached to
 * therefore swallows all touches.
 */
public class ConsumeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage editImage;

    public ConsumeTouchListener(Activity_EditImage activity) {
        this.editImage = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
