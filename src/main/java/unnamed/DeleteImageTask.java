/*
 * Deletes one saved image from the MediaStore and then from the adapter's list. It queries
 * external images for a row whose DATA column equals path and deletes the first match through its
 * _ID content URI. It then removes the list entry at position, refreshes the adapter and reports
 * the new count to the owning activity. The owning activity must be an Activity_MyCreation for the
 * casts to succeed. When no row matches, neither the list nor the screen changes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

public class DeleteImageTask implements Runnable {

    public final CreationAdapter owner;
    public final String path;
    public final int position;

    public DeleteImageTask(CreationAdapter owner, String path, int position) {
        this.owner = owner;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        String[] projection = new String[]{MediaStore.Images.Media._ID};

        // The path is bound through the "?" placeholder, so it is passed as an argument rather
        // than written into the selection text.
        String selection = MediaStore.Images.Media.DATA + " = ?";

        String[] selectionArgs = new String[]{this.path};

        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver contentResolver = this.owner.activity.getContentResolver();

        Cursor cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null);

        if (cursor.moveToFirst()) {
            contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))), null, null);
            // The entry is removed by the position captured when the task was made, so that index
            // must still point at this path.
            this.owner.paths.remove(this.position);
            this.owner.notifyDataSetChanged();
            ((Activity_MyCreation) this.owner.activity).setDeleteButtonVisibility(this.owner.paths.size());
            // The empty-state text is shown only when the last entry has just been removed.
            if (this.owner.paths.size() == 0) {
                ((Activity_MyCreation) this.owner.activity).showNoImageText();
            }
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
    }
}
