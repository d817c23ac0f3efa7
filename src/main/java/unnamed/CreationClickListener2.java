package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

/**
 * Click handler that passes the whole activity to the static accessDeleteClicked rather than
 * acting on the clicked view.
 */
public class CreationClickListener2 implements View.OnClickListener {
    public final Activity_MyCreation creation;

    public CreationClickListener2(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(View v) {
        Activity_MyCreation.accessDeleteClicked(creation);
    }
}
