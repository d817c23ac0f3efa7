/*
 * Robolectric screen tests for the feather activity. Each test puts an opaque red 80x80 bitmap in
 * the activity's static source field, builds the activity, and then uses the seek bar, the save
 * and back buttons or touch events. Results are read back from the main image view's bitmap, its
 * image matrix, the next started intent and the static hand-off field. Native graphics mode makes
 * Robolectric draw for real, so getPixel reports the alpha the activity produced.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.warkiz.tickseekbar.TickSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatherScreenTest {
    /**
     * Rebuilt before every test by startWithCutOut.
     */
    private Activity_FeatherImage activity;

    @Before
    public void startWithCutOut() {
        // The red bitmap is assigned before setupActivity, so the screen has its picture when it
        // is created.
        Bitmap cutOut = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.RED);
        Activity_FeatherImage.sourceBitmap = cutOut;
        activity = Robolectric.setupActivity(Activity_FeatherImage.class);
    }

    private Bitmap shown() {
        // The casts assume main_img holds a BitmapDrawable. Any other drawable throws
        // ClassCastException and fails the test.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.main_img)).getDrawable()).getBitmap();
    }

    /**
     * Sets the strength, then samples alpha in column x of the middle row (y 40). Each call reads
     * the bitmap shown after that move, so successive calls compare one setting with another.
     */
    private int alphaAfterMovingBarTo(int strength, int x) {
        ((TickSeekBar) activity.findViewById(R.id.seekbar)).setProgress(strength);
        return Color.alpha(shown().getPixel(x, 40));
    }

    @Test
    public void higherStrengthFadesTheEdgesMoreWhileTheMiddleStays() {
        // Column 6 is near the left edge of the 80-wide picture, so it should fade, and more at
        // strength 12 than at 1.
        int edgeWeak = alphaAfterMovingBarTo(1, 6);
        int edgeStrong = alphaAfterMovingBarTo(12, 6);
        // Sampled after strength 12, the strongest tried. A value of 255 here shows that even the
        // strongest fade leaves the centre opaque.
        int middle = Color.alpha(shown().getPixel(40, 40));

        assertTrue(edgeWeak + " > " + edgeStrong, edgeWeak > edgeStrong);
        assertTrue(middle + " > " + edgeStrong, middle > edgeStrong);
        assertEquals(255, middle);
        // Color.RED is opaque red, so the centre keeps both its colour and its alpha.
        assertEquals(Color.RED, shown().getPixel(40, 40));
    }

    @Test
    public void saveOpensTheEditorWithTheFeatheredPicture() {
        ((TickSeekBar) activity.findViewById(R.id.seekbar)).setProgress(8);
        Bitmap feathered = shown();
        // The feathered picture must be a separate object from the source.
        assertNotSame(Activity_FeatherImage.sourceBitmap, feathered);

        activity.findViewById(R.id.save_image_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_EditImage.class.getName(), next.getComponent().getClassName());
        // The bitmap travels to the editor through the static AppConstants field, and it is the
        // very same object.
        assertSame(feathered, AppConstants.sourceBitmap);
        // Building the editor from the captured intent checks that it shows that same bitmap.
        Activity_EditImage editor = Robolectric.buildActivity(Activity_EditImage.class, next).setup().get();
        ImageView editImage = editor.findViewById(R.id.editimage);
        assertSame(feathered, ((BitmapDrawable) editImage.getDrawable()).getBitmap());
    }

    @Test
    public void dragAndPinchMoveAndZoomThePicture() {
        ImageView image = activity.findViewById(R.id.main_img);
        float[] before = new float[9];
        // In the 3x3 matrix values, index 0 is the x scale, 2 the x translation and 5 the y
        // translation.
        image.getImageMatrix().getValues(before);

        long t = SystemClock.uptimeMillis();
        // One finger moving from (100,100) to (130,110) should shift the picture by 30 in x and 10
        // in y.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 130, 110, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 130, 110, 0));
        float[] dragged = new float[9];
        image.getImageMatrix().getValues(dragged);
        assertEquals(before[2] + 30, dragged[2], 0.01);
        assertEquals(before[5] + 10, dragged[5], 0.01);

        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Both pointer properties start with id 0. The second gets id 1 so the event carries two
        // distinct pointers.
        ids[1].id = 1;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The second finger going down; pointer index 1 is packed into the action's high bits.
        image.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), ids, 100));
        // The finger gap grows from 100 to 200, doubling the distance, so the x scale should
        // double.
        image.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, ids, 200));
        float[] zoomed = new float[9];
        image.getImageMatrix().getValues(zoomed);
        assertEquals(dragged[0] * 2, zoomed[0], 0.01);
    }

    /**
     * Builds a two-pointer event: the first finger at (100,100), the second gap pixels to its
     * right on the same row. The trailing arguments set meta state 0, button state 0, precision 1
     * on both axes, and device, edge flags, source and flags all to 0.
     */
    private static MotionEvent twoFingers(long t, int action, MotionEvent.PointerProperties[] ids, float gap) {
        MotionEvent.PointerCoords first = new MotionEvent.PointerCoords();
        MotionEvent.PointerCoords second = new MotionEvent.PointerCoords();
        first.x = 100;
        first.y = 100;
        second.x = 100 + gap;
        second.y = 100;
        return MotionEvent.obtain(t, t, action, 2, ids, new MotionEvent.PointerCoords[]{first, second}, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void backLeavesTheScreen() {
        activity.findViewById(R.id.btn_back).performClick();

        // isFinishing is true once the back button has called finish.
        assertTrue(activity.isFinishing());
    }
}
