/*
 * show builds a picker over the editor's colour list, sets up an eight-column grid with the picker
 * as its click listener, and opens it in a dialog; onItemClick closes that dialog and reports the
 * colour. saveColor stores a colour under "color" plus the picker id in the "colors" preferences,
 * the same key show reads to mark one.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

import java.util.ArrayList;

/**
 * A dialog of colour swatches. The colour tapped goes to the activity that opened it, when that
 * activity is an OnColorSelectedListener, with the picker id it was opened with. The colour last
 * saved under that id is marked when the picker opens.
 */
public class ColorPicker implements AdapterView.OnItemClickListener {

    public interface OnColorSelectedListener {
        void onColorSelected(ColorOption option, int color);
    }

    public final Activity activity;
    public final int pickerId;
    public final ArrayList<Integer> colors;
    public AlertDialog dialog;

    public ColorPicker(Activity activity, int pickerId, ArrayList<Integer> colors) {
        this.activity = activity;
        this.pickerId = pickerId;
        this.colors = colors;
    }

    public static void show(Activity activity, int pickerId) {
        ColorPicker picker = new ColorPicker(activity, pickerId, Activity_EditImage.buildColorList());
        TemplateAdapter adapter = new TemplateAdapter(activity, picker.colors);
        // With nothing saved the first colour is the default, so position 0 is marked; a saved
        // colour not in the list gives -1. An empty list throws here.
        adapter.selectedPosition = picker.colors.indexOf(activity.getSharedPreferences("colors", Context.MODE_PRIVATE)
                .getInt("color" + pickerId, picker.colors.get(0)));
        GridView grid = new GridView(activity);
        grid.setNumColumns(8);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(picker);
        // Set before any tap can arrive, since onItemClick dismisses it.
        picker.dialog = new AlertDialog.Builder(activity).setTitle("Pick a colour").setView(grid).create();
        picker.dialog.show();
    }

    public static void saveColor(Context context, int pickerId, int color) {
        context.getSharedPreferences("colors", Context.MODE_PRIVATE).edit().putInt("color" + pickerId, color).apply();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // Otherwise a tap only closes the dialog.
        if (activity instanceof OnColorSelectedListener) {
            ((OnColorSelectedListener) activity).onColorSelected(new ColorOption(pickerId), colors.get(position));
        }
    }
}
