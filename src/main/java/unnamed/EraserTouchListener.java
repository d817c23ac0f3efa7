/*
 * Sends every touch on the attached view to the activity's static handleTouch, passing the
 * activity, the view and the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EraserImage;

public class EraserTouchListener implements View.OnTouchListener {

    public final Activity_EraserImage activity;

    public EraserTouchListener(Activity_EraserImage activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Activity_EraserImage.handleTouch(this.activity, view, motionEvent);
        // Returning true consumes the down event, so the view keeps getting the move and up events
        // of the same gesture.
        return true;
    }
}
