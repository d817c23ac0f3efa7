/*
 * Gets the tapped swatch's colour from the list's own adapter and sets it on the drawing view,
 * then records the position and refreshes the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;

/**
 * A tapped colour swatch becomes the drawing colour and gets the selection border.
 */
public class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity_EditImage activity;

    public TemplateItemClickListener(Activity_EditImage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes the list's adapter is a TemplateAdapter whose items are Integer colours.
        TemplateAdapter adapter = (TemplateAdapter) parent.getAdapter();
        activity.drawingView.setDrawingColor((Integer) adapter.getItem(position));
        adapter.selectedPosition = position;
        // Makes the list rebind its rows so the new selectedPosition is drawn.
        adapter.notifyDataSetChanged();
    }
}
