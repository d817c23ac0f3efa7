/*
 * Exercises the editor's overlay layers and background choices under Robolectric with native
 * graphics. Stickers picked from a category dialog and typed text become entries in the sticker
 * view's layer list. The background can be an asset picture, white, or a swatch colour. Each test
 * starts from a 60x60 green photo and checks the layer list, pixels drawn from a view into a new
 * bitmap, or the background view's bitmap. Touches are raw down, move and up events at view
 * coordinates taken from a layer's mapped bounds, so drags and icon taps land where the layer is
 * at that moment.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLayersTest {
    private Activity_EditImage editor;

    @Before
    public void openEditor() {
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // The editor opens on this shared bitmap, so it is set before the activity is built.
        AppConstants.sourceBitmap = photo;
        editor = Robolectric.setupActivity(Activity_EditImage.class);
    }

    /**
     * Renders the view at its current size into a new bitmap so the test can read what is actually
     * drawn; a view with zero width or height makes Bitmap.createBitmap throw.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A tap is a down and an up at the same point and time, with no move between them.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickedStickerIsALayerThatMovesFlipsAndIsDeletedByItsIcons() {
        // The sticker button, then ivemoji9, opens a dialog titled "Fire"; clicking grid item 0
        // must close it and add exactly one layer, drawn fully opaque at its centre.
        editor.findViewById(R.id.stickerimg).performClick();
        editor.findViewById(R.id.ivemoji9).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Fire", ((TextView) dialog.findViewById(R.id.stickername)).getText().toString());
        ((GridView) dialog.findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);

        assertFalse(dialog.isShowing());
        assertEquals(1, editor.stickerView.layers.size());
        RectF bounds = editor.stickerView.layers.get(0).getMappedBounds();
        assertEquals(Color.alpha(drawn(editor.stickerView).getPixel((int) bounds.centerX(), (int) bounds.centerY())), 255);

        // Dragging from the centre by (20, 10) must shift the layer's mapped bounds by exactly
        // that amount.
        long now = SystemClock.uptimeMillis();
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, bounds.centerX() + 20, bounds.centerY() + 10, 0));
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bounds.centerX() + 20, bounds.centerY() + 10, 0));
        bounds.offset(20, 10);
        assertEquals(bounds, editor.stickerView.layers.get(0).getMappedBounds());

        // Tapping the top-right corner mirrors the layer, so its local origin, the top-left corner
        // before the tap, now maps onto the right edge.
        tap(editor.stickerView, bounds.right, bounds.top);
        float[] topLeft = { 0, 0 };
        editor.stickerView.layers.get(0).matrix.mapPoints(topLeft);
        assertEquals(bounds.right, topLeft[0], 0.01f);

        // Tapping the top-left corner deletes the layer, and nothing is drawn where it was.
        tap(editor.stickerView, bounds.left, bounds.top);
        assertTrue(editor.stickerView.layers.isEmpty());
        assertEquals(0, Color.alpha(drawn(editor.stickerView).getPixel((int) bounds.centerX(), (int) bounds.centerY())));

        // Closing another category dialog with its back button must add no layer.
        editor.findViewById(R.id.ivemoji1).performClick();
        Dialog animals = ShadowDialog.getLatestDialog();
        animals.findViewById(R.id.back_dialog).performClick();
        assertFalse(animals.isShowing());
        assertTrue(editor.stickerView.layers.isEmpty());
    }

    /**
     * Opens the text dialog, enters the text and presses done, which must close the dialog whether
     * or not a layer results.
     */
    private void type(String text) {
        editor.findViewById(R.id.text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_input)).setText(text);
        dialog.findViewById(R.id.text_done).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typedTextBecomesALayerAndEmptyTextAddsNone() {
        // "Hi" must give one layer whose bitmap has at least one pure black pixel on its middle
        // row.
        type("Hi");
        assertEquals(1, editor.stickerView.layers.size());
        Bitmap text = ((BitmapDrawable) editor.stickerView.layers.get(0).drawable).getBitmap();
        boolean black = false;
        for (int x = 0; x < text.getWidth(); x++) {
            black |= text.getPixel(x, text.getHeight() / 2) == Color.BLACK;
        }
        assertTrue(black);

        // Empty text still closes the dialog but adds no second layer, so the count stays 1.
        type("");
        assertEquals(1, editor.stickerView.layers.size());
    }

    /**
     * Throws ClassCastException if the background drawable is not a BitmapDrawable.
     */
    private Bitmap background() {
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    @Test
    public void pickedAssetIsTheBackgroundAndNoneShowsWhite() throws Exception {
        editor.findViewById(R.id.bgs).performClick();
        editor.findViewById(R.id.bg).performClick();
        // Idling lets the list lay out its children, so getChildAt(1) returns a view to click.
        shadowOf(Looper.getMainLooper()).idle();
        View second = editor.bgList.getChildAt(1);
        // Item 1 must put the decoded asset bgs/bg2.jpeg on the background pixel for pixel and
        // show the blur controls.
        editor.bgList.performItemClick(second, 1, 1);

        Bitmap asset = BitmapFactory.decodeStream(editor.getAssets().open("bgs/bg2.jpeg"));
        assertTrue(asset.sameAs(background()));
        assertEquals(View.VISIBLE, editor.blurLayout.getVisibility());

        // img_non must leave the drawn background white.
        editor.findViewById(R.id.img_non).performClick();
        assertEquals(Color.WHITE, drawn(editor.backgroundImage).getPixel(5, 5));
    }

    @Test
    public void pickedColourFillsTheBackground() {
        // The colour dialog is a grid whose adapter items are integer colours; the background must
        // draw item 3's colour.
        editor.findViewById(R.id.color).performClick();
        GridView swatches = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        int colour = (Integer) swatches.getAdapter().getItem(3);
        swatches.performItemClick(null, 3, 3);

        assertEquals(colour, drawn(editor.backgroundImage).getPixel(5, 5));
        // The colour is checked not to be white, so a background left white cannot pass.
        assertNotEquals(Color.WHITE, colour);
    }
}
