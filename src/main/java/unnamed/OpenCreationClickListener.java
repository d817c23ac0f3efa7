/*
 * Keeps one row's uri, title, position and path from construction and passes all four to the
 * hosting My Creation screen's showImage when the thumbnail is tapped.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Thumbnail click of a CreationAdapter row: shows that picture full size with its date as title.
 */
public class OpenCreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;
    public final Uri uri;
    public final String title;
    public final String path;

    public OpenCreationClickListener(CreationAdapter adapter, int position, Uri uri, String title, String path) {
        this.adapter = adapter;
        this.position = position;
        this.uri = uri;
        this.title = title;
        this.path = path;
    }

    /**
     * The adapter's activity is cast to Activity_MyCreation, so any other host activity would
     * throw ClassCastException on click.
     */
    @Override
    public void onClick(View v) {
        ((Activity_MyCreation) adapter.activity).showImage(uri, title, position, path);
    }
}
