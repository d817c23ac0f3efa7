/*
 * Handles a tap on the fire sticker list. It decodes the resource id at that position of
 * getFireStickers into a Bitmap, wraps it as a BitmapDrawable in a DrawableLayer for the editor's
 * stickerView and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

public class FireStickerItemListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage image;
    public final Dialog dialog;

    public FireStickerItemListener(Activity_EditImage image, Dialog dialog) {
        this.image = image;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos must index the fire list, and the entry must be a non-null Integer, or the cast or
        // the unboxing throws.
        Bitmap myBitmap = BitmapFactory.decodeResource(image.getResources(),
                (Integer) Activity_EditImage.getFireStickers(image).get(pos));
        BitmapDrawable mDrawable = new BitmapDrawable(image.getResources(), myBitmap);
        // The layer is added before the dialog closes, so the new sticker is already on the view
        // when the picker disappears.
        image.stickerView.addLayer(new DrawableLayer(mDrawable));
        dialog.dismiss();
    }
}
