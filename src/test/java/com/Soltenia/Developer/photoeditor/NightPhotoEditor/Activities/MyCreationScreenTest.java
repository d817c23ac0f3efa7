/*
 * Robolectric tests of the saved-pictures screen. The tests write red and blue PNGs into the app's
 * folder on external storage, start the activity, and find list rows by matching adapter positions
 * against the al_images paths. The main looper is paused, so helpers idle it before rows are read
 * and after dialog buttons are pressed. The tests cover date labels, the full-size viewer with its
 * drag and back steps, the share intents with and without the target app, single and delete-all
 * deletion with confirm dialogs, and the empty state.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;
import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationScreenTest {
    /**
     * Paths only. Files are created only by startWithTwo.
     */
    private File folder, first, second;

    @Before
    public void setUp() {
        // Registers the media store provider before every test, including the one that never
        // writes files.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        folder = new File(Environment.getExternalStorageDirectory(), "Night Photo Editor");
        // The file names carry the date and time shown in the list: 20240315_143005 is expected as
        // "15/03/2024 02:30 PM".
        first = new File(folder, "20240315_143005.png");
        second = new File(folder, "20231201_080910.png");
    }

    /**
     * Writes first as solid red and second as solid blue 40x30 PNGs, then starts the screen so its
     * list holds both.
     */
    private Activity_MyCreation startWithTwo() throws Exception {
        folder.mkdirs();
        for (File file : new File[]{first, second}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(file == first ? Color.RED : Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return Robolectric.setupActivity(Activity_MyCreation.class);
    }

    /** The row showing the given file, as laid out by the list. */
    private View row(Activity_MyCreation activity, File file) {
        idle(0);
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View child = activity.recyclerView.getChildAt(i);
            if (activity.al_images.get(activity.recyclerView.getChildAdapterPosition(child)).equals(file.getPath())) {
                return child;
            }
        }
        throw new AssertionError("no row for " + file);
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs the tasks that come due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Answers the latest dialog, after checking it asks the expected question. */
    private static void answer(String question, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // The 200 ms idle lets work posted by the button run before the next assertions.
        idle(200);
    }

    /**
     * Down, move and up on row y 10, 10 ms apart, so the view sees a one-finger drag of toX minus
     * fromX.
     */
    private static void drag(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void listsSavedPicturesWithDatesOpensOneAndGoesBack() throws Exception {
        Activity_MyCreation activity = startWithTwo();
        assertEquals("15/03/2024 02:30 PM", ((TextView) row(activity, first).findViewById(R.id.textView)).getText().toString());
        assertEquals("01/12/2023 08:09 AM", ((TextView) row(activity, second).findViewById(R.id.textView)).getText().toString());
        assertEquals(View.GONE, activity.txtNoImage.getVisibility());
        // The delete-all control stays visible while the list has pictures.
        assertEquals(View.VISIBLE, activity.layDelete.getVisibility());

        // Tapping a row's image opens the full-size view, and the title shows that picture's date.
        row(activity, first).findViewById(R.id.imageView).performClick();
        idle(0);
        assertEquals("15/03/2024 02:30 PM", activity.txtTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.bottom_rel.getVisibility());
        Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(20, 15));
        // One finger drags the zoomable picture.
        float[] before = new float[9], after = new float[9];
        activity.imageView.getImageMatrix().getValues(before);
        drag(activity.imageView, 10, 60);
        activity.imageView.getImageMatrix().getValues(after);
        // Dragging from x 10 to x 60 should add 50 to the x translation.
        assertEquals(before[Matrix.MTRANS_X] + 50, after[Matrix.MTRANS_X], 0.01);

        // The first back closes the viewer and restores the list title. The second finishes the
        // activity.
        activity.layBack.performClick();
        assertEquals(View.GONE, activity.bottom_rel.getVisibility());
        assertEquals("My Creation", activity.txtTitle.getText().toString());
        activity.layBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareButtonsSendThePictureOrSayTheAppIsMissing() throws Exception {
        Activity_MyCreation activity = startWithTwo();
        row(activity, first).findViewById(R.id.imageView).performClick();
        // With checkActivities on, starting an intent no activity resolves throws
        // ActivityNotFoundException, which drives the "is not installed" toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        View[] buttons = {activity.insta_btn, activity.what_btn, activity.fb_btn};
        String[] apps = {"Instagram", "WhatsApp", "Facebook"};
        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.katana"};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            assertEquals(apps[i] + " is not installed in device.", ShadowToast.getTextOfLatestToast());
        }
        List<Intent> sent = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ComponentName share = new ComponentName(packages[i], packages[i] + ".Share");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType("image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
            buttons[i].performClick();
            sent.add(shadowOf(activity).getNextStartedActivity());
            // Each button targets its app through the intent's package.
            assertEquals(packages[i], sent.get(i).getPackage());
        }
        // Turned off so the general chooser can start without a resolving activity.
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.share_btn.performClick();
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent is checked
        // with the rest.
        sent.add(shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
        for (Intent intent : sent) {
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            // The stream is Uri.parse of the plain file path, with no scheme added.
            assertEquals(Uri.parse(first.getPath()), intent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Created by :- Night Photo Editor"));
        }

        // The row's share icon shares that row's picture.
        activity.onBackPressed();
        row(activity, second).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(second.getPath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deletingOneRemovesThatFileAndRowOnly() throws Exception {
        Activity_MyCreation activity = startWithTwo();
        row(activity, second).findViewById(R.id.imgDelete).performClick();
        // The negative button must leave the file in place.
        answer("Are you sure to delete?", AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.exists());

        row(activity, second).findViewById(R.id.imgDelete).performClick();
        answer("Are you sure to delete?", AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertTrue(first.exists());
        // Only the first path remains in the list's backing data.
        assertEquals(List.of(first.getPath()), activity.al_images);
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.layDelete.getVisibility());
        assertEquals(View.GONE, activity.txtNoImage.getVisibility());

        // The delete button on an open picture deletes that one; the last one gone shows the empty text.
        row(activity, first).findViewById(R.id.imageView).performClick();
        // While a picture is open, the delete control removes that picture rather than everything.
        activity.layDelete.performClick();
        answer("Are you sure to delete?", AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.bottom_rel.getVisibility());
        assertEquals(View.VISIBLE, activity.txtNoImage.getVisibility());
        // When empty, the control is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.layDelete.getVisibility());
    }

    @Test
    public void deleteAllEmptiesTheFolderAndShowsTheEmptyText() throws Exception {
        Activity_MyCreation activity = startWithTwo();
        activity.layDelete.performClick();
        answer("Are you sure to delete all images?", AlertDialog.BUTTON_POSITIVE);
        // Delete-all removes every file from the folder, so list() is empty.
        assertEquals(0, folder.list().length);
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.txtNoImage.getVisibility());
        assertEquals(View.INVISIBLE, activity.layDelete.getVisibility());
    }

    @Test
    public void withNoPicturesTheEmptyTextShows() {
        // the last shared picture is gone from the media store
        AppConstants.PHOTO_PATH = MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1";
        Activity_MyCreation activity = Robolectric.setupActivity(Activity_MyCreation.class);
        // PHOTO_PATH is static and outlives this test, so it is reset once the screen has read it.
        AppConstants.PHOTO_PATH = "";
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.txtNoImage.getVisibility());
        assertEquals(View.INVISIBLE, activity.layDelete.getVisibility());
    }
}
