/*
 * Loads the tapped background asset: it decodes it into the stored background bitmap and,
 * separately, into the visible image. It then swaps the picker for the blur layout once both
 * decodes have completed.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

import java.io.IOException;
import java.io.InputStream;

public class Category4ItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;

    public Category4ItemClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {

            activity.blurSeekBar.setEnabled(true);
            try (InputStream stream = activity.getAssets().open((String) Activity_EditImage.getAssetPaths(activity).get(i))) {
                // decodeStream returns null for data it cannot decode, without throwing. A
                // non-image asset would leave backgroundBitmap null and still switch the layouts.
                activity.backgroundBitmap = BitmapFactory.decodeStream(stream);
            }
            try (InputStream stream = activity.getAssets().open((String) Activity_EditImage.getAssetPaths(activity).get(i))) {
                activity.backgroundImage.setImageBitmap(BitmapFactory.decodeStream(stream));
            }
            // Reached only if both decodes succeed. On IOException the picker stays visible.
            Activity_EditImage.getBgLayout(activity).setVisibility(View.GONE);
            Activity_EditImage.getBlurLayout(activity).setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
