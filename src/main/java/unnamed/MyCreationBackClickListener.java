package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Back button of My Creation: acts as the system Back, so an open picture returns to the list and
 * the list leaves the screen.
 */
public class MyCreationBackClickListener implements View.OnClickListener {
    public final Activity_MyCreation creation;

    public MyCreationBackClickListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        creation.onBackPressed();
    }
}
