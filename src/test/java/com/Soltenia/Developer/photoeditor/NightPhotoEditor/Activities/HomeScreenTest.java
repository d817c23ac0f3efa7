/*
 * Robolectric tests of the home screen's three buttons. The gallery and My Creation buttons are
 * tested through the permission round trip: the tap, the recorded request with code 1, and a
 * direct call to onRequestPermissionsResult that grants or denies. For the gallery, the test then
 * writes a real PNG, registers the media store provider, and sends its content URI back through
 * onActivityResult. The decoded picture is checked in the static Activity_Main.bitmap. The rate
 * button is checked only for the store intent it starts.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import mediastore.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    /**
     * The permissions handed back in the simulated answer, in the same order as the two result
     * codes.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private Activity_Main home;

    @Before
    public void start() {
        home = Robolectric.setupActivity(Activity_Main.class);
    }

    /** Taps a button while the permissions are missing, then answers the request as the user did. */
    private void tapAndAnswer(int id, boolean grant) {
        home.findViewById(id).performClick();
        // The screen is expected to ask with request code 1, the code the answer below reuses.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        // Removes the intent Robolectric records for the permission dialog, so the next read sees
        // the app's own intent.
        shadowOf(home).getNextStartedActivity(); // the system's permission request
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, used for both permissions.
        int result = grant ? 0 : -1;
        home.onRequestPermissionsResult(1, PERMISSIONS, new int[]{result, result});
    }

    @Test
    public void galleryPickOpensEraserWithThatImage() throws Exception {
        tapAndAnswer(R.id.gallary, true);
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A 30x20 magenta PNG, so the width and a middle pixel can show later that this exact
        // picture was decoded.
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        File png = new File(Environment.getExternalStorageDirectory(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the gallery answers with the picture's media store address
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Uri picked;
        // The _ID of the first image row gives the content URI a gallery pick would return.
        try (Cursor row = home.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            row.moveToFirst();
            picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(row.getColumnIndex(MediaStore.MediaColumns._ID)));
        }
        // Request code 2 with RESULT_OK stands in for the picker's reply.
        home.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(Activity_EraserImage.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30, Activity_Main.bitmap.getWidth());
        // Pixel (15,10) is the centre of the 30x20 picture.
        assertEquals(Color.MAGENTA, Activity_Main.bitmap.getPixel(15, 10));
    }

    @Test
    public void deniedPermissionToastsAndOpensNothing() {
        tapAndAnswer(R.id.gallary, false);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        // The request intent was already removed in tapAndAnswer, so null means the denial started
        // nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void myCreationOpensOnceGranted() {
        tapAndAnswer(R.id.creation, true);
        assertEquals(Activity_MyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePage() {
        home.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }
}
