package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

/**
 * Callbacks for one gesture on an icon of the selected layer: down, then moves, then up.
 */
public interface StickerIconTouchListener {
    void onTouchDown(ST_StickerView stickerView, MotionEvent motionEvent);

    void onTouchMove(ST_StickerView stickerView, MotionEvent motionEvent);

    void onTouchUp(ST_StickerView stickerView, MotionEvent motionEvent);
}
