/*
 * Passes the eraser's resultBitmap to the feather screen through the static
 * Activity_FeatherImage.sourceBitmap, starts that screen, and dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_FeatherImage;

public class SaveAndOpenFeatherTask implements Runnable {

    public final Activity_EraserImage activity;
    public final LoadingDialog dialog;

    public SaveAndOpenFeatherTask(Activity_EraserImage activity, LoadingDialog progressDialog) {
        this.activity = activity;
        this.dialog = progressDialog;
    }

    @Override
    public void run() {
        // The static field has to be set before startActivity so the new screen finds the bitmap
        // when it starts.
        Activity_FeatherImage.sourceBitmap = this.activity.resultBitmap;
        Intent intent = new Intent(this.activity.getApplicationContext(), Activity_FeatherImage.class);
        // Starting from the activity, not the application context, means no new-task flag is
        // needed. The application context only names the target class.
        this.activity.startActivity(intent);
        this.dialog.dismiss();
    }
}
