package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Sticker mode: touches on the drawing view select, move, flip and delete the sticker layers.
 */
public class StickerModeTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public StickerModeTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.stickerView.dispatchTouchEvent(event);
        return true;
    }
}
