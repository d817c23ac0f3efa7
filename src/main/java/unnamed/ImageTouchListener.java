package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * A touch that reaches the background, beside the photo and every layer, ends the sticker
 * selection so its frame and icons go away.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public ImageTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.stickerView.selectedLayer = null;
        activity.stickerView.invalidate();
        return true;
    }
}
