package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Opens the sticker dialog for category 1000. The shared stickerCategory is set first, so it
 * already holds 1000 when showStickerDialog runs.
 */
public class TattooStickersClickListener implements View.OnClickListener{
    public final Activity_EditImage editImage;

    public TattooStickersClickListener(Activity_EditImage activity) {
        this.editImage = activity;
    }
    public void onClick(View view) {
        AppConstants.stickerCategory = 1000;
        editImage.showStickerDialog();
    }
}
