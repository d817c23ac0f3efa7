package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_FeatherImage;

public class BackClickListener implements View.OnClickListener {
    public final Activity_FeatherImage activity;

    public BackClickListener(Activity_FeatherImage activity) {
        this.activity = activity;
    }

    /**
     * Leaves the feather screen. Nothing is handed on to the editor.
     */
    public void onClick(View view) {
        activity.finish();
    }
}
