/*
 * Answers a confirm dialog for removing the image selected in Activity_MyCreation. On the positive
 * button it removes that image from the adapter, resets the view to the album and closes the
 * dialog. The negative button only closes it.
 */
package unnamed;

import android.content.DialogInterface;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;

public class CreationConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_MyCreation creation;

    public CreationConfirmListener(Activity_MyCreation creation) {
        this.creation = creation;
    }

    @Override
    public void onClick(DialogInterface dialog, int action) {
        switch (action) {
            case DialogInterface.BUTTON_POSITIVE:
                // selectedUri and selectedPosition are read at click time, so they must still
                // describe the chosen image. String.valueOf on a null selectedUri gives the text
                // "null" rather than throwing.
                creation.adapter.removeImage(String.valueOf(creation.selectedUri), creation.selectedPosition);
                // Runs after the removal, so the reset view no longer includes the removed image.
                creation.resetToAlbumView();
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
