package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Picks an item from the animal sticker list and adds it to the sticker view as a new layer.
 */
public class AnimalStickerItemListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;
    public final Dialog dialog;

    public AnimalStickerItemListener(Activity_EditImage activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos must be a valid index into getAnimalStickers; decodeResource yields null if the
        // resource can't be decoded.
        Bitmap myBitmap = BitmapFactory.decodeResource(activity.getResources(),
                (Integer) Activity_EditImage.getAnimalStickers(activity).get(pos));
        BitmapDrawable mDrawable = new BitmapDrawable(activity.getResources(), myBitmap);
        activity.stickerView.addLayer(new DrawableLayer(mDrawable));
        // Dismissed only after the layer is added.
        dialog.dismiss();
    }
}
