package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog on the bike stickers (category 300), stored in a shared static.
 */
public class BikeStickersClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public BikeStickersClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Written before showStickerDialog runs; each emoji listener writes its own hundred.
        AppConstants.stickerCategory = 300;
        this.activity.showStickerDialog();
    }
}
