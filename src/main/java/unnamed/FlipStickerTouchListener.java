package unnamed;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.CustomSticker.ST_StickerView;

/**
 * The flip icon of a selected layer: on release it mirrors the layer.
 */
public class FlipStickerTouchListener extends BaseStickerTouchListener {
    @Override
    public int getOperation() {
        return ST_StickerView.OPERATION_FLIP;
    }
}
