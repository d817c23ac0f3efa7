package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

/**
 * Acts only on release. Subclasses supply an operation code, which is passed to the layer on touch
 * up.
 */
public abstract class BaseStickerTouchListener implements StickerTouchListener2 {
    public void onTouchDown(ST_StickerView layer, MotionEvent motionEvent) {
    }

    public void onTouchMove(ST_StickerView layer, MotionEvent motionEvent) {
    }

    public void onTouchUp(ST_StickerView layer, MotionEvent motionEvent) {
        layer.performOperation(getOperation());
    }

    public abstract int getOperation();
}
