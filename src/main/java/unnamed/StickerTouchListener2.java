package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

/**
 * Callbacks for one gesture on a sticker layer: down, then moves, then up.
 */
public interface StickerTouchListener2 {
    void onTouchDown(ST_StickerView layer, MotionEvent motionEvent);

    void onTouchMove(ST_StickerView layer, MotionEvent motionEvent);

    void onTouchUp(ST_StickerView layer, MotionEvent motionEvent);
}
