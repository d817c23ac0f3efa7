/*
 * Each row gets its own listener built with that row's picture and index. A tap copies both into
 * the My Creation screen's selectedUri and selectedPosition fields, then opens its delete dialog,
 * which reads them back.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Delete icon of a CreationAdapter row: selects that row's picture and asks to delete it.
 */
public class DeleteCreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final Uri uri;
    public final int position;

    public DeleteCreationClickListener(CreationAdapter adapter, Uri uri, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's activity must be an Activity_MyCreation, or this cast throws
        // ClassCastException.
        Activity_MyCreation creation = (Activity_MyCreation) adapter.activity;
        creation.selectedUri = uri;
        creation.selectedPosition = position;
        creation.showDeleteDialog();
    }
}
