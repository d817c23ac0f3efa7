/*
 * Drives the editor's background-picture flow end to end under Robolectric with native graphics.
 * The setup picks a two-colour picture from the media store through the gallery dialog and keeps
 * the crop intent the editor then starts. Each test builds the crop screen from that intent,
 * clicks its buttons, passes the crop result back to the editor and reads the bitmap left on the
 * background image view. The picture is red on its left half and blue on its right, so a few
 * pixels show whether the result was squared, turned or left alone. cropWith relies on the editor
 * and intent that setup stores, so setup must run first.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;
import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreenTest {
    /**
     * Editor under test, created in setup; every crop result is handed back to this same instance
     * so its background view can be read.
     */
    private Activity_EditImage editor;
    /**
     * Intent the editor started for the crop screen; cropWith builds each crop screen from it and
     * passes it to receiveResult so the result is matched to the editor's request.
     */
    private Intent cropIntent;

    /**
     * Gallery button, "Choose From Gallery", a picked picture red on its left half and blue on its
     * right, answered by its media store address: the editor copies it and opens the crop screen.
     */
    @Before
    public void pickAPictureForTheBackground() throws Exception {
        // Set before the editor is built so it has a photo to open with; a plain 60x60 bitmap is
        // enough here.
        AppConstants.sourceBitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        editor = Robolectric.setupActivity(Activity_EditImage.class);
        // 200x100 picture filled blue, then red over x 0 to 100, giving a red left half and a blue
        // right half.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(picture).drawRect(0, 0, 100, 100, red);
        // PNG is lossless, so the exact red and blue survive the file round trip.
        File file = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream output = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        // Registers the media store provider under the "media" authority so the query below
        // reaches it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Uri picked;
        // The first row's _ID appended to the external images address gives the content address a
        // gallery pick would return.
        try (Cursor row = editor.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            row.moveToFirst();
            picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(row.getColumnIndex(MediaStore.MediaColumns._ID)));
        }

        // The gallery button opens a dialog; item 1 must start an ACTION_PICK.
        editor.findViewById(R.id.img_gallary).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering the pick with RESULT_OK and the picture's address must make the editor start
        // the crop screen, whose intent is kept for the tests.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        cropIntent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_CropImage.class.getName(), cropIntent.getComponent().getClassName());
    }

    /**
     * Builds a fresh crop screen from the saved intent, clicks the given view ids in order, and
     * returns only the result code to the editor; no data intent is passed.
     */
    private Activity_CropImage cropWith(int... clicks) {
        Activity_CropImage crop = Robolectric.buildActivity(Activity_CropImage.class, cropIntent).setup().get();
        for (int id : clicks) {
            crop.findViewById(id).performClick();
        }
        // The click list must end with a button that closes the screen, such as Done or Cancel, or
        // this check fails.
        assertTrue(crop.isFinishing());
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), null);
        return crop;
    }

    /**
     * Throws ClassCastException if the background drawable is not a BitmapDrawable.
     */
    private Bitmap background() {
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    /**
     * 1:1 then Done must give a square background whose left half is red and right half blue, so
     * the red and blue border sits at the square's middle, as a centred square of the 200x100
     * picture gives; samples stay 2 to 3 pixels away from that border and from the edges.
     */
    @Test
    public void squareCropBecomesTheBackgroundAndTheBlurBarSoftensIt() {
        cropWith(R.id.lll_1_1, R.id.buttonDone);

        Bitmap square = background();
        assertEquals(square.getWidth(), square.getHeight());
        int middle = square.getWidth() / 2;
        assertEquals(Color.RED, square.getPixel(2, middle));
        assertEquals(Color.RED, square.getPixel(middle - 2, middle));
        assertEquals(Color.BLUE, square.getPixel(middle + 2, middle));
        assertEquals(Color.BLUE, square.getPixel(square.getWidth() - 3, middle));

        ((SeekBar) editor.findViewById(R.id.seek_blurbg)).setProgress(50);
        // Blur 50 must put a different bitmap on the background, and at the middle, where red
        // meets blue, the pixel mixes both.
        Bitmap blurred = background();
        assertFalse(square.sameAs(blurred));
        int mixed = blurred.getPixel(middle, middle);
        assertTrue(Color.red(mixed) > 0 && Color.blue(mixed) > 0);
    }

    /**
     * One right turn of the 200x100 picture gives a 100x200 image; turning clockwise moves the red
     * left side to the top and the blue right side to the bottom.
     */
    @Test
    public void rotateRightTurnsThePicture() {
        cropWith(R.id.buttonRotateRight, R.id.buttonDone);

        Bitmap turned = background();
        assertEquals(turned.getWidth() * 2, turned.getHeight());
        assertEquals(Color.RED, turned.getPixel(turned.getWidth() / 2, 5));
        assertEquals(Color.BLUE, turned.getPixel(turned.getWidth() / 2, turned.getHeight() - 5));
    }

    /**
     * Cancel after picking 1:1 must return RESULT_CANCELED and leave the very same bitmap object
     * on the background, not merely an equal one.
     */
    @Test
    public void cancelLeavesTheBackgroundAsItWas() {
        Bitmap before = background();
        Activity_CropImage crop = cropWith(R.id.lll_1_1, R.id.buttonCancel);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertSame(before, background());
    }
}
