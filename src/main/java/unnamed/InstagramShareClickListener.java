/*
 * Connects a button on Activity_MyCreation to its Instagram share path through a static helper
 * that takes the activity.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Rebuilds the share text and then calls accessShareToInstagram.
 */
public class InstagramShareClickListener implements View.OnClickListener {
    public final Activity_MyCreation creation;

    public InstagramShareClickListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        // Rebuilt on every click before sharing, so the share never relies on a value left by a
        // previous click.
        creation.buildShareText();
        Activity_MyCreation.accessShareToInstagram(creation);
    }
}
