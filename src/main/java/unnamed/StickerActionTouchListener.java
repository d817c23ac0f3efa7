package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

public class StickerActionTouchListener implements StickerTouchListener2 {
    public void onTouchDown(ST_StickerView layer, MotionEvent motionEvent) {
    }

    public void onTouchMove(ST_StickerView layer, MotionEvent motionEvent) {
    }

    /**
     * Ignores down and move. The layer performs its action once, on release.
     */
    public void onTouchUp(ST_StickerView layer, MotionEvent motionEvent) {
        layer.performAction();
    }
}
