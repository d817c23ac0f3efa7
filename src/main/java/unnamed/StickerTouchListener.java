package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Hands each touch on the sticker view to its layers and icons.
 */
public class StickerTouchListener implements View.OnTouchListener {
    public final Activity_EditImage activity;

    public StickerTouchListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.stickerView.touchLayers(event);
    }
}
