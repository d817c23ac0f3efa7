package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;

/**
 * The gallery button: once the permissions are in place, permissionGranted opens the picker (2).
 */
public class GalleryClickListener implements View.OnClickListener {
    public final Activity_Main main;

    public GalleryClickListener(Activity_Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        main.intPermissionClick = 2;
        Activity_Main.accessCheckPermissions(main);
    }
}
