package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog on the horse stickers (category 200), stored in a shared static.
 */
public class HorseStickersClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public HorseStickersClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Written before showStickerDialog runs; each emoji listener writes its own hundred.
        AppConstants.stickerCategory = 200;
        this.activity.showStickerDialog();
    }
}
