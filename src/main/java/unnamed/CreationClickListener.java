package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;

/**
 * The My Creation button: once the permissions are in place, permissionGranted opens My Creation (3).
 */
public class CreationClickListener implements View.OnClickListener {
    public final Activity_Main main;

    public CreationClickListener(Activity_Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        main.intPermissionClick = 3;
        Activity_Main.accessCheckPermissions(main);
    }
}
