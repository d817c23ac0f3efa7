package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Click handler that passes the whole activity to the static accessDeleteClicked rather than
 * acting on the clicked view.
 */
public class MyCreationDeleteClickListener implements View.OnClickListener {
    public final Activity_MyCreation creation;

    public MyCreationDeleteClickListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        Activity_MyCreation.accessDeleteClicked(creation);
    }
}
