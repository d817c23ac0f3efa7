package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * The delete button of the draw panel: wipes every stroke drawn so far.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public DeleteClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawingView.resetDrawing();
    }
}
