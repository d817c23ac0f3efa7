package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog on the peacock stickers (category 800), stored in a shared static.
 */
public class PeacockStickersClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public PeacockStickersClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Written before showStickerDialog runs; each emoji listener writes its own hundred.
        AppConstants.stickerCategory = 800;
        this.activity.showStickerDialog();
    }
}
