package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog on the car stickers (category 400), stored in a shared static.
 */
public class CarStickersClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public CarStickersClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Written before showStickerDialog runs; each emoji listener writes its own hundred.
        AppConstants.stickerCategory = 400;
        this.activity.showStickerDialog();
    }
}
