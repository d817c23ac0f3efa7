package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * The close button of the tool panels: hides every panel and itself and clears the tool
 * highlight. The work done in the panel stays.
 */
public class CloseClickListener implements View.OnClickListener {
    public final Activity_EditImage activity;

    public CloseClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.resetTopButtons();
        activity.closeLayout.setVisibility(View.GONE);
        activity.brightnessLayout.setVisibility(View.GONE);
        activity.thicknessLayout.setVisibility(View.GONE);
        activity.templateList.setVisibility(View.GONE);
        activity.bgLayout.setVisibility(View.GONE);
        activity.magicLayout.setVisibility(View.GONE);
        activity.effectLayout.setVisibility(View.GONE);
        activity.sliderLayout.setVisibility(View.GONE);
        activity.changeLayout.setVisibility(View.GONE);
        activity.blurLayout.setVisibility(View.GONE);
        activity.stickerScrollView.setVisibility(View.GONE);
        activity.bgScrollView.setVisibility(View.GONE);
    }
}
