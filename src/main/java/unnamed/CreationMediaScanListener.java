/*
 * Implements MediaScannerConnection's scan-completed callback for Activity_MyCreation and keeps
 * the activity passed to its constructor.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

public class CreationMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_MyCreation creation;

    public CreationMediaScanListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    /**
     * The platform passes the scanned file's path and its content Uri, which is null when the scan
     * failed.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
