package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Draw mode: touches are left to the drawing view, which draws the strokes.
 */
public class DrawModeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public DrawModeTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
