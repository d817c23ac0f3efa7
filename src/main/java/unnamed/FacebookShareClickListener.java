/*
 * Connects a button on Activity_MyCreation to its Facebook share path through a static helper that
 * takes the activity.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Rebuilds the share text and then calls accessShareToFacebook.
 */
public class FacebookShareClickListener implements View.OnClickListener {
    public final Activity_MyCreation creation;

    public FacebookShareClickListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        // Rebuilt on each click, before the share call reads the activity, so nothing from an
        // earlier click is reused.
        creation.buildShareText();
        Activity_MyCreation.accessShareToFacebook(creation);
    }
}
