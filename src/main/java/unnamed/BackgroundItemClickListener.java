package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

import java.io.IOException;
import java.io.InputStream;

public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;

    public BackgroundItemClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    /**
     * The position indexes the activity's asset path list, so that list must follow the grid's
     * order.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // These switch before decoding, so the layouts change even if opening the asset fails.
            Activity_EditImage.getBgLayout(activity).setVisibility(View.GONE);
            Activity_EditImage.getBlurLayout(activity).setVisibility(View.VISIBLE);
            activity.blurSeekBar.setEnabled(true);
            // The asset is decoded twice. One bitmap is stored and the other is shown, so they are
            // separate objects.
            try (InputStream stream = activity.getAssets().open((String) Activity_EditImage.getAssetPaths(activity).get(position))) {
                activity.backgroundBitmap = BitmapFactory.decodeStream(stream);
            }
            try (InputStream stream = activity.getAssets().open((String) Activity_EditImage.getAssetPaths(activity).get(position))) {
                activity.backgroundImage.setImageBitmap(BitmapFactory.decodeStream(stream));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
