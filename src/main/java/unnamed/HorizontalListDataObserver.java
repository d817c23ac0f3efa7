/*
 * Reacts to adapter changes on a View_HorizontalListView. Both callbacks update the view's flags
 * and state through its static helpers before calling invalidate and requestLayout, so the layout
 * pass they schedule sees the new values.
 */
package unnamed;

import android.database.DataSetObserver;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Views.View_HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver {
    public final View_HorizontalListView view;

    public HorizontalListDataObserver(View_HorizontalListView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        // Only onChanged sets the data-changed flag, while only onInvalidated calls clearRecycled.
        View_HorizontalListView.setDataChanged(view, true);
        View_HorizontalListView.setLayoutPending(view, false);
        View_HorizontalListView.resetState(view);
        // invalidate schedules a redraw and requestLayout a new measure and layout pass, and
        // neither runs at once.
        view.invalidate();
        view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        View_HorizontalListView.setLayoutPending(view, false);
        View_HorizontalListView.resetState(view);
        View_HorizontalListView.clearRecycled(view);
        view.invalidate();
        view.requestLayout();
    }
}
