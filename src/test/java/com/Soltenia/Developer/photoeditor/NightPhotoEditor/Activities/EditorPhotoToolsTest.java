/*
 * Checks the editor's photo tools end to end under Robolectric with native graphics: flip, colour
 * effects, the slider adjustments, animated art overlays, drawing, opacity and saving. Each test
 * starts from a 40x40 photo whose left half is LEFT and right half RIGHT, so mirroring,
 * recolouring and edge effects can be read from a few pixels. Tool buttons are clicked and the
 * main looper is idled, so work they post has run before any pixel is read. Results come either
 * from the bitmap on the edit image view or from drawing a view into a new bitmap; only drawing
 * shows colour filters and alpha that are set on the view.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoToolsTest {
    /**
     * Both colours have red < green < blue, and RIGHT is 60 higher in each channel, so the
     * direction each tool moves each channel can be checked.
     */
    private static final int LEFT = Color.rgb(60, 120, 180);
    private static final int RIGHT = Color.rgb(120, 180, 240);
    private Activity_EditImage activity;
    private Bitmap photo;

    @Before
    public void startWithTwoTonePhoto() {
        // LEFT fills x 0 to 19 and RIGHT is painted over x 20 to 39.
        photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(LEFT);
        Paint right = new Paint();
        right.setColor(RIGHT);
        new Canvas(photo).drawRect(20, 0, 40, 40, right);
        AppConstants.sourceBitmap = photo;
        activity = Robolectric.setupActivity(Activity_EditImage.class);
    }

    private Bitmap shown() {
        return ((BitmapDrawable) activity.editImageView.getDrawable()).getBitmap();
    }

    /**
     * Clicking and then idling the main looper lets any handler work posted by the click finish
     * before pixels are read.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void pick(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null if the file does not decode as a bitmap, which makes the sameAs checks fail.
     */
    private static Bitmap decode(File file) throws IOException {
        try (FileInputStream stream = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(stream);
        }
    }

    @Test
    public void flipMirrorsThePhotoAndASecondFlipRestoresIt() {
        click(R.id.flip);
        assertEquals(RIGHT, shown().getPixel(0, 5));
        assertEquals(LEFT, shown().getPixel(39, 5));

        click(R.id.flip);
        assertEquals(LEFT, shown().getPixel(0, 5));
        assertEquals(RIGHT, shown().getPixel(39, 5));
    }

    @Test
    public void aTappedEffectRecoloursThePhotoAndEffectZeroRestoresIt() {
        // Samples a quarter of the way across, inside the LEFT half, drawn with any filter the
        // view applies.
        click(R.id.filter);
        View image = activity.editImageView;
        int cx = image.getWidth() / 4;
        int cy = image.getHeight() / 2;
        int before = draw(image).getPixel(cx, cy);

        // Effect 1 must change that pixel, bring its red and blue within 2 of each other, and mark
        // position 1 as selected in the adapter.
        pick(activity.effectList, 1);
        int grey = draw(image).getPixel(cx, cy);
        assertNotEquals(before, grey);
        assertEquals(Color.red(grey), Color.blue(grey), 2);
        assertEquals(1, activity.effectAdapter.selectedPosition);

        // Effect 0 must give back exactly the pixel seen before any effect.
        pick(activity.effectList, 0);
        assertEquals(before, draw(image).getPixel(cx, cy));
    }

    /** Slides the adjustment bar to a level as a finger does, pressing and lifting there. */
    private void slide(int level) {
        SeekBar bar = activity.sliderSeekBar;
        // Thumb x for a level on a 0 to 12 bar: the left padding plus the padded track width times
        // level/12; level 6 lands in the middle of the track.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * level / 12.0F;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2.0F);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2.0F);
        assertEquals(level, bar.getProgress());
    }

    /**
     * Opens one adjustment, slides it to level, reads the shown pixel at (x, y), then slides back
     * to neutral so the next adjustment starts from the unchanged photo.
     */
    private int adjusted(int button, int level, int neutral, int x, int y) {
        click(button);
        slide(level);
        int pixel = shown().getPixel(x, y);
        slide(neutral);
        return pixel;
    }

    @Test
    public void eachAdjustmentChangesPixelsItsOwnWayAndNeutralLevelsRestoreThePhoto() {
        click(R.id.adjust);

        click(R.id.ivchangetemperature);
        // At level 12 the temperature label must read "6", and the test later returns it to level
        // 6, so temperature's neutral is 6 while the other tools return to 0.
        slide(12);
        assertEquals("6", activity.sliderValueText.getText().toString());
        // the value label follows the thumb into the right half of the screen
        int labelLeft = ((RelativeLayout.LayoutParams) activity.sliderValueText.getLayoutParams()).leftMargin;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertTrue(labelLeft > width / 2 && labelLeft < width);
        // Full warmth at (5, 20), inside the LEFT half, must raise red and lower blue.
        int warm = shown().getPixel(5, 20);
        assertTrue(Color.red(warm) > Color.red(LEFT) && Color.blue(warm) < Color.blue(LEFT));
        slide(6);

        // Highlight at 12 must raise green and blue.
        int bright = adjusted(R.id.ivchangehighlight, 12, 0, 5, 20);
        assertTrue(Color.green(bright) > Color.green(LEFT) && Color.blue(bright) > Color.blue(LEFT));

        // Shadow at 12 must widen the blue-minus-red gap, and contrast at 12 must narrow it, so
        // the two are told apart by opposite directions.
        int vivid = adjusted(R.id.ivchangeshadow, 12, 0, 5, 20);
        assertTrue(Color.blue(vivid) - Color.red(vivid) > Color.blue(LEFT) - Color.red(LEFT));

        int flat = adjusted(R.id.ivchangecontrast, 12, 0, 5, 20);
        assertTrue(Color.blue(flat) - Color.red(flat) < Color.blue(LEFT) - Color.red(LEFT));

        // Exposure at 12 must raise red and green.
        int exposed = adjusted(R.id.ivchangeexposure, 12, 0, 5, 20);
        assertTrue(Color.red(exposed) > Color.red(LEFT) && Color.green(exposed) > Color.green(LEFT));

        // Sharpen at 12 must push the two sides of the x 19/20 edge apart: green at x 19 drops
        // below LEFT's and at x 20 rises above RIGHT's.
        click(R.id.ivchangesharpen);
        slide(12);
        assertTrue(Color.green(shown().getPixel(19, 20)) < Color.green(LEFT));
        assertTrue(Color.green(shown().getPixel(20, 20)) > Color.green(RIGHT));
        slide(6);

        // Vignette at 12 must leave (15, 20), near the centre, exactly LEFT, while the corner's
        // green drops below half of LEFT's; its neutral level is 0.
        click(R.id.ivchangevignette);
        slide(12);
        assertEquals(LEFT, shown().getPixel(15, 20));
        assertTrue(Color.green(shown().getPixel(0, 0)) < Color.green(LEFT) / 2);
        slide(0);

        // With every adjustment back at neutral, the shown bitmap must match the photo pixel for
        // pixel and still be a different object from the source.
        assertTrue(shown().sameAs(photo));
        assertTrue(shown() != photo);
    }

    @Test
    public void aTouchInArtModeDrawsTheEffectAndItemZeroRemovesIt() {
        click(R.id.art);
        // Art item 1 must add an overlay as the frame's second child, clear at (60, 60) until
        // touched.
        pick(activity.magicList, 1);
        View overlay = Activity_EditImage.mainFrame.getChildAt(1);
        assertEquals(Color.TRANSPARENT, draw(overlay).getPixel(60, 60));

        // After the touch, each 16 ms step must leave the overlay dirty and show the next of the
        // four static frame bitmaps, A to D in order, with the frame's centre at the touch point.
        touch(Activity_EditImage.mainFrame, MotionEvent.ACTION_DOWN, 60, 60);
        // left alone, the overlay keeps asking to be drawn, and each draw shows the next frame
        for (Bitmap frame : new Bitmap[]{Activity_EditImage.effectBitmapA, Activity_EditImage.effectBitmapB,
                Activity_EditImage.effectBitmapC, Activity_EditImage.effectBitmapD}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            assertTrue(overlay.isDirty());
            assertEquals(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2), draw(overlay).getPixel(60, 60));
        }

        // Item 0 must remove the overlay, leaving only the first child.
        pick(activity.magicList, 0);
        assertEquals(1, Activity_EditImage.mainFrame.getChildCount());
    }

    @Test
    public void aStrokeIsDrawnInThePickedColourAndThickness() {
        click(R.id.draw);
        // Template 0 and thickness 40 must turn the line from (20, 50) to (120, 50) into a red
        // stroke that covers (70, 65) but not (70, 90).
        pick(activity.templateList, 0);
        activity.thicknessSeekBar.setProgress(40);

        touch(activity.drawingView, MotionEvent.ACTION_DOWN, 20, 50);
        touch(activity.drawingView, MotionEvent.ACTION_MOVE, 120, 50);
        touch(activity.drawingView, MotionEvent.ACTION_UP, 120, 50);

        Bitmap drawn = draw(activity.drawingView);
        assertEquals(Color.RED, drawn.getPixel(70, 50));
        assertEquals(Color.RED, drawn.getPixel(70, 65));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(70, 90));
    }

    @Test
    public void theOpacityBarFadesThePhoto() {
        click(R.id.brightness);
        // The expected alpha of 100 equals 255 minus the progress of 155; a difference of 1 is
        // allowed.
        activity.brightnessSeekBar.setProgress(155);

        View image = activity.editImageView;
        assertEquals(100, Color.alpha(draw(image).getPixel(image.getWidth() / 4, image.getHeight() / 2)), 1);
    }

    @Test
    public void saveWritesTheCompositionAsPngAndTheSaveScreenShowsAndStoresIt() throws IOException {
        // Runs AsyncTask work inside the click, so the file exists and the next screen has been
        // started when click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The composition is drawn from captureLayout before saving, so the file can be compared
        // with it.
        Bitmap composition = draw(activity.captureLayout);

        click(R.id.save);

        File saved = new File(AppConstants.savedFilePath);
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        // The file must sit in a folder named after the app in external storage, be named as 8
        // digits, an underscore, 6 digits and .png, and decode to the composition's pixels.
        assertEquals(folder.getAbsolutePath(), saved.getParentFile().getAbsolutePath());
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        assertTrue(decode(saved).sameAs(composition));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_SaveImage.class.getName(), next.getComponent().getClassName());
        // The save screen, built from the started intent, must show the same composition.
        Activity_SaveImage screen = Robolectric.buildActivity(Activity_SaveImage.class, next).setup().get();
        assertTrue(((BitmapDrawable) screen.savedImage.getDrawable()).getBitmap().sameAs(composition));

        screen.findViewById(R.id.btn_save_gallery).performClick();
        // The gallery button must write exactly one matching file into Pictures; listFiles returns
        // null if that folder is missing, and then .length throws.
        File[] gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, gallery.length);
        assertTrue(decode(gallery[0]).sameAs(composition));

        // Close must finish the save screen.
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndOpensNoSaveScreen() throws IOException {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a file stands where the app's folder goes
        assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).createNewFile());

        click(R.id.save);

        // On failure no activity starts and the latest toast reads "Image not saved.".
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
    }
}
