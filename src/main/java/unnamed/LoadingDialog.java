package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The eraser's "please wait" dialog while its cut-out is handed to the feather screen;
 * SaveAndOpenFeatherTask dismisses it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
        setMessage("Please wait...");
        setCancelable(false);
    }
}
