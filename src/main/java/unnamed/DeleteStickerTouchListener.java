package unnamed;

import android.view.MotionEvent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

public class DeleteStickerTouchListener implements StickerIconTouchListener {
    public void onTouchDown(ST_StickerView stickerView, MotionEvent motionEvent) {
    }

    public void onTouchMove(ST_StickerView stickerView, MotionEvent motionEvent) {
    }

    /**
     * Ignores down and move. The sticker view removes the selected layer once, on release.
     */
    public void onTouchUp(ST_StickerView stickerView, MotionEvent motionEvent) {
        stickerView.performAction();
    }
}
