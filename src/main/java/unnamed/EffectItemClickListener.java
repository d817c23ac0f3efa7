/*
 * A tap in the effect list runs ThumbnailEffects.applyEffect on the edit view with the tapped
 * index. The same index is stored in the effect adapter as the selected position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Applies the tapped effect to the photo and borders its thumbnail.
 */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;

    public EffectItemClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThumbnailEffects.applyEffect(activity.editImageView, position);
        Activity_EditImage.getEffectAdapter(activity).setSelectedPosition(position);
        // This makes the list rebind its visible rows so they read the new selected position.
        Activity_EditImage.getEffectAdapter(activity).notifyDataSetChanged();
    }
}
