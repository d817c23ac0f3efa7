/*
 * Click handler for the mode tool. It highlights this tool alone, sets the shared eraserValue to
 * 100, sets mode to 7 and turns manualMode off, then calls applyMode. The fields are set before
 * applyMode so that call sees the new values.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

public class EraserModeClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserModeClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_EraserImage.clearToolHighlights(this.activity);
        this.activity.modeIcon.setColorFilter(this.activity.getResources().getColor(R.color.selected));
        this.activity.modeLabel.setTextColor(this.activity.getResources().getColor(R.color.selected));
        // eraserValue is a static in AppConstants, so this reset affects every reader of it, not
        // just this activity.
        AppConstants.eraserValue = 100;
        this.activity.mode = 7;
        this.activity.manualMode = false;
        this.activity.applyMode();
    }
}
