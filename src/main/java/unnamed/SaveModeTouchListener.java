package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * While the picture is saved, touches on the drawing view change nothing.
 */
public class SaveModeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public SaveModeTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
