package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

/**
 * Acts only on release. Subclasses supply an operation code, which is passed to the sticker view on
 * touch up.
 */
public abstract class BaseStickerTouchListener implements StickerIconTouchListener {
    public void onTouchDown(ST_StickerView stickerView, MotionEvent motionEvent) {
    }

    public void onTouchMove(ST_StickerView stickerView, MotionEvent motionEvent) {
    }

    public void onTouchUp(ST_StickerView stickerView, MotionEvent motionEvent) {
        stickerView.performOperation(getOperation());
    }

    public abstract int getOperation();
}
