/*
 * On click, stores the row's uri on the hosting My Creation screen, builds its share text, then
 * opens the share chooser.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Share icon of a CreationAdapter row: shares that row's picture through the chooser.
 */
public class ShareCreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final Uri uri;

    public ShareCreationClickListener(CreationAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        Activity_MyCreation creation = (Activity_MyCreation) adapter.activity;
        // The uri reaches the activity only through this field, so it must be written before the
        // two calls below, since neither takes a uri argument.
        creation.shareUri = uri;
        creation.buildShareText();
        Activity_MyCreation.accessShareWithChooser(creation);
    }
}
