/*
 * Click handler for the layer tool. It clears every tool highlight, colors this tool's icon and
 * label with the selected color, and turns manualMode off. It then opens ColorPicker on the
 * activity with argument 1.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

public class EraserLayerClickListener implements View.OnClickListener {

    public final Activity_EraserImage activity;

    public EraserLayerClickListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clearing first ensures that only this tool stays highlighted after the click.
        Activity_EraserImage.clearToolHighlights(this.activity);
        this.activity.layerIcon.setColorFilter(this.activity.getResources().getColor(R.color.selected));
        this.activity.layerLabel.setTextColor(this.activity.getResources().getColor(R.color.selected));
        this.activity.manualMode = false;
        ColorPicker.show(this.activity, 1);
    }
}
