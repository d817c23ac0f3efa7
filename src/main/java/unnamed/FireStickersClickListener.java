package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog for category 900. The shared stickerCategory is set first, so it
 * already holds 900 when showStickerDialog runs.
 */
public class FireStickersClickListener implements View.OnClickListener {
    public final Activity_EditImage editImage;

    public FireStickersClickListener(Activity_EditImage activity) {
        this.editImage = activity;
    }

    public void onClick(View view) {

        AppConstants.stickerCategory = 900;

        editImage.showStickerDialog();
    }
}
