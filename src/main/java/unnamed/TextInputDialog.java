/*
 * Shows a dialog prefilled with initialText. The dialog itself is the click listener for both
 * buttons and tells them apart by view id.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

/**
 * Asks for a line of text. Done hands what was typed to the listener, in black, sans-serif, normal
 * style and size 60; Cancel closes the dialog with nothing.
 */
public class TextInputDialog extends Dialog implements View.OnClickListener {
    public final String initialText;
    public final Activity_EditImage.TextInputListener listener;
    /**
     * Assigned only in onCreate, so it is unset until the dialog has been created.
     */
    public EditText textInput;

    public TextInputDialog(Activity_EditImage activity, String initialText, Activity_EditImage.TextInputListener listener) {
        super(activity);
        this.initialText = initialText;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.__text_input_dialog);
        textInput = findViewById(R.id.text_input);
        // Prefills the field with the text given at construction. The text is read back when Done
        // is pressed, so any edits made since are included.
        textInput.setText(initialText);
        findViewById(R.id.text_done).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other id, in practice Cancel, skips the listener. Both paths reach dismiss.
        if (view.getId() == R.id.text_done) {
            listener.onTextEntered(textInput.getText().toString(), Color.BLACK, "sans-serif", "normal", 60);
        }
        dismiss();
    }
}
