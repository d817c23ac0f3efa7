package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog on the animal stickers (category 100), stored in a shared static.
 */
public class AnimalStickersClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public AnimalStickersClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Written before showStickerDialog runs; each emoji listener writes its own hundred.
        AppConstants.stickerCategory = 100;
        this.activity.showStickerDialog();
    }
}
