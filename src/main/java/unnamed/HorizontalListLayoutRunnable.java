/*
 * Runnable that asks a View_HorizontalListView for a new layout when run. Posting it defers the
 * request to a later turn of the message queue.
 */
package unnamed;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Views.View_HorizontalListView;

public class HorizontalListLayoutRunnable implements Runnable {
    public final View_HorizontalListView view;

    public HorizontalListLayoutRunnable(View_HorizontalListView view) {
        this.view = view;
    }

    /**
     * requestLayout only schedules the pass, so run returns at once.
     */
    @Override
    public void run() {
        view.requestLayout();
    }
}
