/*
 * Decodes the birthday sticker resource id at the tapped position into a bitmap, wraps it in a
 * drawable, adds it as a new layer on the editor's sticker view, then closes the dialog holding
 * the list.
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
 * Picks an item from the birthday sticker list and adds it to the sticker view as a new layer.
 */
public class BirthdayStickerItemListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage image;
    public final Dialog dialog;

    public BirthdayStickerItemListener(Activity_EditImage image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos must index getBirthdayStickers; a resource that fails to decode gives a null bitmap.
        Bitmap myBitmap = BitmapFactory.decodeResource(image.getResources(),
                (Integer) Activity_EditImage.getBirthdayStickers(image).get(pos));
        BitmapDrawable mDrawable = new BitmapDrawable(image.getResources(), myBitmap);
        image.stickerView.addLayer(new DrawableLayer(mDrawable));
        // Runs last, so an exception above leaves the dialog open.
        dialog.dismiss();
    }
}
