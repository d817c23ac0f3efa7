/*
 * Click handler for the reset tool. It clears the other tool highlights, marks this tool's icon
 * and label as selected, and then asks the activity to reset its image through resetImage.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

public class EraserResetClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserResetClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EraserImage.clearToolHighlights(this.activity);
        this.activity.resetIcon.setColorFilter(this.activity.getResources().getColor(R.color.selected));
        this.activity.resetLabel.setTextColor(this.activity.getResources().getColor(R.color.selected));
        this.activity.resetImage();
    }
}
