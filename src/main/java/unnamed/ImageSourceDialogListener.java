/*
 * The tapped row is matched by the text at index which in options, not by its index. The labels
 * passed in must be exactly these three strings, and a row with any other text does nothing.
 * Camera and gallery are started through static methods of the edit activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * The background source dialog: "Take Photo" opens the camera, "Choose From Gallery" the picker,
 * "Cancel" closes the dialog.
 */
public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final Activity_EditImage activity;
    public final CharSequence[] options;

    public ImageSourceDialogListener(Activity_EditImage activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is String equality on a CharSequence. It matches only when the option is itself a
        // String, such as a literal or a string array entry.
        if (options[which].equals("Take Photo")) {
            Activity_EditImage.callOpenCamera(activity);
        } else if (options[which].equals("Choose From Gallery")) {
            Activity_EditImage.callOpenGalleryPicker(activity);
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
