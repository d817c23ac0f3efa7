package unnamed;

import android.net.Uri;

/**
 * Where the camera writes when external storage is not mounted: temp_photo.jpg in the app's
 * files directory, through the app's FileProvider ("files" path in provider_paths.xml).
 */
public class FallbackUri {
    public static final Uri URI = Uri.parse(
            "content://com.Soltenia.Developer.photoeditor.NightPhotoEditor.my.package.name.provider/files/temp_photo.jpg");
}
