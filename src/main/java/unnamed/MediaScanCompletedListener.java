package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Told when the media scanner has indexed the picture a save task wrote.
 */
public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_EditImage.SaveImageTask task;

    public MediaScanCompletedListener(Activity_EditImage.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("MediaScan", "Scanned " + path + " -> " + uri);
    }
}
