/*
 * The tapped position indexes the list returned by Activity_EditImage.getBikeStickers. That
 * element is used as a drawable resource id, decoded to a Bitmap and wrapped in a BitmapDrawable
 * inside a DrawableLayer before stickerView.addLayer takes it, and only then is the dialog closed.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * Picks an item from the bike sticker list and adds it to the sticker view as a new layer.
 */
public class BikeStickerItemListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage image;
    public final Dialog dialog;

    public BikeStickerItemListener(Activity_EditImage image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos must be a valid index into the bike list, and the element must be a non-null
        // Integer: the cast throws on any other type, and unboxing a null throws
        // NullPointerException.
        Bitmap myBitmap = BitmapFactory.decodeResource(image.getResources(),
                (Integer) Activity_EditImage.getBikeStickers(image).get(pos));
        BitmapDrawable mDrawable = new BitmapDrawable(image.getResources(), myBitmap);
        image.stickerView.addLayer(new DrawableLayer(mDrawable));
        // Dismissal comes last, so if decoding or adding the layer throws, the picker stays open.
        dialog.dismiss();
    }
}
