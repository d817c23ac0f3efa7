/*
 * Home screen that gets a photo from the camera or the gallery, decodes it into the static bitmap
 * field and opens Activity_EraserImage with a slide-up animation. It also loads an interstitial ad
 * every time and a native ad when a network is available. Callers set intPermissionClick, then
 * call checkPermissionsAndProceed, which requests permissions if needed and ends in
 * permissionGranted. permissionGranted acts on intPermissionClick: 1 is the camera, 2 the gallery
 * and 3 the creations screen. Both picture paths share the scratch file mFileTemp, which
 * onActivityResult fills or reads before decoding.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lal.adhish.gifprogressbar.GifView;

import android.app.AlertDialog;
import android.app.Activity;
import androidx.core.app.ActivityCompat;
import unnamed.GalleryClickListener;
import unnamed.CreationClickListener;
import unnamed.RateClickListener;
import unnamed.DelayedAdRunnable;
import unnamed.MainInterstitialAdListener;
import unnamed.FallbackUri;
import unnamed.MainNativeAdListener;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

public class Activity_Main extends Activity {

    /**
     * Created afresh in each onCreate and destroyed in onDestroy; permissionGranted checks that it
     * exists and is loaded before it starts the delayed path.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shown only when isNetworkAvailable was true in onCreate, the same case in which the native
     * ad is requested.
     */
    public LinearLayout bottomLayout;
    public LinearLayout nativeAdLayout;

    public NativeAd nativeAd;

    public LinearLayout interstitialLayout;

    /**
     * Selects the action permissionGranted runs: 1, 2 or 3. The default 0, or any other value,
     * makes permissionGranted do nothing.
     */
    public int intPermissionClick = 0;

    /**
     * One scratch file for both sources. Each camera shot or gallery copy overwrites it, so only
     * the latest picture survives.
     */
    public File mFileTemp;

    /**
     * Assigned only when external storage is mounted. Otherwise it keeps its previous value, which
     * is null on a fresh instance.
     */
    public Uri mImageCaptureUri;

    /**
     * Used with requestPermissions; it is distinct from the two activity-result codes below, so
     * the two callbacks never confuse them.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    private static final int REQUEST_TAKE_PHOTO = 3;

    private static final int REQUEST_SELECT_PICTURE = 2;

    /**
     * Static, so Activity_EraserImage can read the decoded picture without an Intent extra. It
     * stays referenced across activity instances until the next result replaces it.
     * BitmapFactory.decodeFile returns null when the file cannot be decoded.
     */
    public static Bitmap bitmap = null;

    /**
     * Kept in a field so the dialog stays reachable after showLoadingDialog returns.
     */
    public AlertDialog loadingDialog;

    // Accessors used by the listener classes.
    public static void accessCheckPermissions(Activity_Main main) {
        main.checkPermissionsAndProceed();
    }

    public static void accessOpenMarketPage(Activity_Main main) {
        main.openMarketPage();
    }

    public static InterstitialAd getInterstitialAd(Activity_Main main) {
        return main.interstitialAd;
    }

    public static NativeAd getNativeAd(Activity_Main main) {
        return main.nativeAd;
    }

    public static LinearLayout getNativeAdLayout(Activity_Main main) {
        return main.nativeAdLayout;
    }

    public static LinearLayout getInterstitialLayout(Activity_Main main) {
        return main.interstitialLayout;
    }

    /**
     * Both setters store the layout and return it, so a caller can assign and use it in one
     * expression.
     */
    public static LinearLayout setNativeAdLayout(Activity_Main main, LinearLayout layout) {
        main.nativeAdLayout = layout;
        return layout;
    }

    public static LinearLayout setInterstitialLayout(Activity_Main main, LinearLayout layout) {
        main.interstitialLayout = layout;
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.__activity_main);

        bottomLayout = findViewById(R.id.bottom);

        if (isNetworkAvailable()) {
            loadNativeAd();
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }


        loadInterstitialAd();



        // With external storage mounted, the scratch file sits at the storage root. Otherwise it
        // goes in the app's private files directory, which matches the FallbackUri branch in
        // startCameraCapture.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp = new File(android.os.Environment.getExternalStorageDirectory(),
                    "temp_photo.jpg");
        else
            mFileTemp = new File(this.getFilesDir(), "temp_photo.jpg");

        findViewById(R.id.gallary).setOnClickListener(new GalleryClickListener(this));
        findViewById(R.id.creation).setOnClickListener(new CreationClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Each ad is destroyed only if its load method ran; nativeAd stays null when onCreate
        // found no network.
        if (interstitialAd != null)
            interstitialAd.destroy();
        if (nativeAd != null)
            nativeAd.destroy();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Index 0 is the storage permission and index 1 the camera permission, in the
                // order requestPermissions asks for them; both must be granted before the chosen
                // action runs.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    permissionDenied();
                    return;
                } else {
                    Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                    permissionGranted();
                    return;
                }
            default:
        }
    }



    public final void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, REQUEST_PERMISSIONS);
    }

    /**
     * Returns true only when both the read-storage and the camera permission are already granted.
     */
    public final boolean hasRequiredPermissions() {
        int storagePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        return storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    public final void checkPermissionsAndProceed() {
        // The check runs only above API 21; on 21 and below the action starts directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && !hasRequiredPermissions()) {
            requestPermissions();
        } else {
            permissionGranted();
        }
    }

    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        // Copies in 1 KB chunks until read returns -1. For example, 2500 bytes go out as writes of
        // 1024, 1024 and 452. Neither stream is closed here, so the caller owns both.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public final void permissionGranted() {
        if (intPermissionClick == 1) {
            startCameraCapture();
        } else if (intPermissionClick == 2) {
            pickImageFromGallery();
        } else if (intPermissionClick == 3) {

            // If an interstitial is loaded and still valid, the loading dialog is shown and
            // DelayedAdRunnable is posted. If the ad is invalidated, missing or not loaded, the
            // creations screen opens at once.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                if (interstitialAd.isAdInvalidated()) {
                    startActivity(new Intent(getApplicationContext(), Activity_MyCreation.class));
                } else {
                    showLoadingDialog();

                    // The no-argument Handler binds to the calling thread's Looper, here the main
                    // thread; the runnable runs 3000 ms later.
                    new Handler().postDelayed(new DelayedAdRunnable(this), 3000);
                }
            } else {
                startActivity(new Intent(getApplicationContext(), Activity_MyCreation.class));
            }
        }
    }

    private void permissionDenied() {
        Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }

    public final void openMarketPage() {
        // Uses a market: URI with this app's own package name.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Also counts a network that is still connecting as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public final void loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));

        // Load a new interstitial ad
        interstitialAd.loadAd();
    }

    public final void loadNativeAd() {
        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));

        // Set the listeners for ad
        nativeAd.setAdListener(new MainNativeAdListener(this));

        nativeAd.loadAd();
    }

    public final void startCameraCapture() {
        try {
            Intent mIntentTakePhoto = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            Uri outputUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // The authority is the package name plus a fixed suffix. FileProvider requires it
                // to match a provider declared for the app, or getUriForFile throws.
                mImageCaptureUri = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".my.package.name.provider",
                        mFileTemp);
                outputUri = mImageCaptureUri;
            } else {
                // With external storage not mounted, mFileTemp is in the files directory, and
                // FallbackUri.URI is the provider's address of that same file.
                outputUri = FallbackUri.URI;
            }

            // EXTRA_OUTPUT makes the camera write the full image into the file behind outputUri,
            // which onActivityResult then reads from mFileTemp.
            mIntentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            mIntentTakePhoto.putExtra("return-data", true);
            startActivityForResult(mIntentTakePhoto, REQUEST_TAKE_PHOTO);

        } catch (ActivityNotFoundException e) {
        }
    }

    public final void pickImageFromGallery() {
        Intent mIntent = new Intent(Intent.ACTION_PICK);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, REQUEST_SELECT_PICTURE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results, and unknown request codes, fall through with no action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // The camera result carries no image data here. The picture is read back from
                    // mFileTemp, where EXTRA_OUTPUT told the camera to write it.
                    bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                    startActivity(new Intent(Activity_Main.this, Activity_EraserImage.class));
                    overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);
                    return;
                case REQUEST_SELECT_PICTURE:
                    // Copies the picked content into mFileTemp so both sources decode the same
                    // file. Any exception while opening or copying, including a missing data URI,
                    // ends in the toast.
                    try (InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                        copyStream(inputStream, fileOutputStream);
                        // The explicit closes happen before decodeFile, so every byte is on disk
                        // before it is read.
                        fileOutputStream.close();
                        inputStream.close();

                        bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                        startActivity(new Intent(Activity_Main.this, Activity_EraserImage.class));
                        overridePendingTransition(R.anim.anim_slide_in_up, R.anim.anim_slide_out_up);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(this, "Image not loaded.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                default:
            }
        }
    }


    /**
     * Builds a non-cancelable dialog around the inflated __dialog_ad layout, which shows the GIF.
     */
    public void showLoadingDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Activity_Main.this);

        View view = getLayoutInflater().inflate(R.layout.__dialog_ad, null);

        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        //Init views
        GifView gifView = view.findViewById(R.id.gifView);

        gifView.setImageResource(R.mipmap.ad);

        loadingDialog = dialogBuilder.create();
        // A transparent window background leaves only the inflated layout visible, not the default
        // dialog frame.
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
}
