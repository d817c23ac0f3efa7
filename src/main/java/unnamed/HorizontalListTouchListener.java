/*
 * Sends every touch on the attached view to the View_HorizontalListView's gesture detector.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Views.View_HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {
    public final View_HorizontalListView view;

    public HorizontalListTouchListener(View_HorizontalListView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result becomes the return value. When it returns false, the event is not
        // consumed and still reaches the view's own onTouchEvent.
        return View_HorizontalListView.getGestureDetector(view).onTouchEvent(event);
    }
}
