package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog on the birthday stickers (category 500), stored in a shared static.
 */
public class BirthdayStickersClickListener implements View.OnClickListener {

    public final Activity_EditImage activity;

    public BirthdayStickersClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppConstants.stickerCategory = 500;
        this.activity.showStickerDialog();
    }
}
