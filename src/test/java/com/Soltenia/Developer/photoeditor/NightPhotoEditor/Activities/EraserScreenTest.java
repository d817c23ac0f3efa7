/*
 * Tests the eraser screen's brush, colour and auto modes, undo, redo and reset, layer colour and
 * save under Robolectric with native graphics. Each test opens the screen on a 100x100 photo
 * placed in Activity_Main.bitmap, either all green or vertical stripes of red (x < 40), orange (40
 * to 69) and blue (70 to 99). Touches are given in photo coordinates and mapped through the image
 * view's matrix. Results are read from the bitmap the image view shows, and Activity_Main.bitmap
 * stays unchanged, so erasing acts on a different bitmap from the source.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserScreenTest {
    /**
     * ORANGE differs from RED only in green, by 40, and the colour test expects a threshold of 50
     * to include it while BLUE stays out.
     */
    private static final int GREEN = Color.GREEN, RED = Color.RED, ORANGE = Color.rgb(255, 40, 0), BLUE = Color.BLUE;
    private Activity_EraserImage eraser;

    /** Opens the eraser on a 100x100 photo: green, or stripes red | orange | blue. */
    private void open(boolean stripes) {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, !stripes ? GREEN : x < 40 ? RED : x < 70 ? ORANGE : BLUE);
            }
        }
        // The eraser takes its photo from this shared static, so it is set before the activity is
        // built; the idle then runs any work the screen posted on start.
        Activity_Main.bitmap = photo;
        eraser = Robolectric.setupActivity(Activity_EraserImage.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the picture with the finger fingerDown px below photo pixel (x, y). */
    private void touch(int action, float x, float y, float fingerDown) {
        // Maps the photo point to view coordinates through the image matrix, then adds fingerDown
        // in view pixels below it; events carry time 0.
        float[] point = {x, y};
        eraser.imageView.getImageMatrix().mapPoints(point);
        eraser.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1] + fingerDown, 0));
    }

    /**
     * Drags from photo (50, 50) up to (50, 40) with no offset.
     */
    private void stroke() {
        touch(MotionEvent.ACTION_DOWN, 50, 50, 0);
        touch(MotionEvent.ACTION_MOVE, 50, 40, 0);
        touch(MotionEvent.ACTION_UP, 50, 40, 0);
    }

    private int shown(int x, int y) {
        return ((BitmapDrawable) eraser.imageView.getDrawable()).getBitmap().getPixel(x, y);
    }

    private void click(int id) {
        eraser.findViewById(id).performClick();
    }

    @Test
    public void brushStrokeClearsUnderTheOffsetBrushOnly() {
        open(false);
        // Setting the offset bar to 60 must move its twin bar to 60 too.
        eraser.offsetSeekBar.setProgress(60);
        assertEquals(60, eraser.offsetSeekBarAlt.getProgress());
        float[] scale = new float[9];
        eraser.imageView.getImageMatrix().getValues(scale);
        // The finger sits 60 view pixels below each point, which is 60 / scale photo pixels, where
        // scale is the matrix's y scale (values[4]).
        float fingerDown = 60 / scale[4];
        touch(MotionEvent.ACTION_DOWN, 50, 50, 60);
        touch(MotionEvent.ACTION_MOVE, 50, 40, 60);
        touch(MotionEvent.ACTION_UP, 50, 40, 60);
        // Erasing must land at the aimed points, not under the finger, leave far pixels green and
        // leave the source bitmap untouched.
        assertEquals(0, Color.alpha(shown(50, 50)));
        assertEquals(0, Color.alpha(shown(50, 40)));
        assertEquals(GREEN, shown(50, (int) (50 + fingerDown)));
        assertEquals(GREEN, shown(5, 5));
        assertEquals(GREEN, Activity_Main.bitmap.getPixel(50, 50));
    }

    @Test
    public void undoBringsStrokeBackAndRedoRemovesIt() {
        open(false);
        // After one stroke, undo must restore green and disable undo because nothing older is
        // left; redo must erase again and disable redo.
        stroke();
        click(R.id.eraser_undo);
        assertEquals(GREEN, shown(50, 50));
        assertFalse(eraser.undoButton.isEnabled());
        click(R.id.eraser_redo);
        assertEquals(0, Color.alpha(shown(50, 50)));
        assertFalse(eraser.redoButton.isEnabled());
    }

    @Test
    public void resetRestoresPhoto() {
        open(false);
        stroke();
        // Reset must bring back the photo's green at the stroke.
        click(R.id.eraser_reset);
        assertEquals(GREEN, shown(50, 50));
    }

    @Test
    public void colourTapClearsItsRegionWithinThreshold() {
        open(true);
        // One click of the mode button selects Colour; a tap on red at (10, 50) must clear the red
        // stripe down to (39, 99) and stop at orange at x 40.
        click(R.id.eraser_mode);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Colour", ((TextView) eraser.findViewById(R.id.mode_label)).getText().toString());
        touch(MotionEvent.ACTION_DOWN, 10, 50, 0);
        assertEquals(0, Color.alpha(shown(39, 99)));
        assertEquals(ORANGE, shown(40, 50));
        // Dragging the threshold bar to 50 redoes that tap: orange is now near enough to red.
        SeekBar bar = eraser.findViewById(R.id.threshold_seekbar);
        // The threshold bar's maximum is taken as 255: the x for 50 is the left padding plus the
        // padded track width times 50/255.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 50f / 255;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        assertEquals(50, eraser.threshold);
        // With threshold 50 the clear now reaches x 69, through orange, and stops at blue at x 70.
        assertEquals(0, Color.alpha(shown(69, 50)));
        assertEquals(BLUE, shown(70, 50));
        // The refill replaced the first tap: one undo gives the photo back.
        click(R.id.eraser_undo);
        assertEquals(RED, shown(10, 50));
        assertFalse(eraser.undoButton.isEnabled());
    }

    @Test
    public void autoModeErasesBehindUntouchableWindow() {
        open(true);
        // Two clicks select auto mode; a tap on blue at (80, 50) must make the window untouchable
        // and disable the process button while the work runs.
        click(R.id.eraser_mode);
        click(R.id.eraser_mode);
        touch(MotionEvent.ACTION_DOWN, 80, 50, 0);
        assertTrue((eraser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertFalse(eraser.processButton.isEnabled());
        // After one idle the blue stripe's corner (99, 0) must be cleared and orange at x 69 kept.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Color.alpha(shown(99, 0)));
        assertEquals(ORANGE, shown(69, 50));
        // 100 ms later touch must work again, the process button be enabled and the options panel
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, eraser.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertTrue(eraser.processButton.isEnabled());
        assertEquals(View.VISIBLE, eraser.optionsPanel.getVisibility());
    }

    @Test
    public void layerColourShowsBehindCutOut() {
        open(false);
        // Layer opens a grid of swatches; picking item 3 must set the image view's background to a
        // ColorDrawable with the editor's colour list entry 3, and any other drawable type throws
        // ClassCastException.
        click(R.id.eraser_layer);
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        grid.performItemClick(null, 3, 3);
        assertEquals((int) Activity_EditImage.buildColorList().get(3), ((ColorDrawable) eraser.imageView.getBackground()).getColor());
    }

    @Test
    public void saveOpensFeatherWithCutOut() {
        open(false);
        stroke();
        // Save must show a LoadingDialog first; after the idle it starts the feather screen with
        // Activity_FeatherImage.sourceBitmap holding the cut-out (clear at the stroke, green
        // elsewhere) and dismisses the dialog.
        click(R.id.eraser_save);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity_FeatherImage.class.getName(), shadowOf(eraser).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Color.alpha(Activity_FeatherImage.sourceBitmap.getPixel(50, 50)));
        assertEquals(GREEN, Activity_FeatherImage.sourceBitmap.getPixel(5, 5));
        assertFalse(loading.isShowing());
    }
}
