package com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.warkiz.tickseekbar.TickSeekBar;

import lal.adhish.gifprogressbar.GifView;

import android.app.AlertDialog;
import unnamed.AppConstants;
import unnamed.BannerAdListener;
import unnamed.BackClickListener;
import unnamed.DragZoomTouchListener;
import unnamed.InterstitialListener;
import unnamed.SaveClickListener;
import unnamed.SeekBarListener;

/**
 * Feathers the edges of sourceBitmap. The launching code must set that static field before
 * starting this activity, because onCreate reads it once.
 */
public class Activity_FeatherImage extends Activity {


    public static Bitmap sourceBitmap;
    public ImageView mainImage;
    public Bitmap featherBitmap;
    public int strength = 1;
    public TickSeekBar seekBar;
    public AlertDialog dialog;
    public AdView bannerAdView;
    public LinearLayout bannerBottom;
    public InterstitialAd interstitialAd;

    /**
     * Static accessor so other classes can reach this activity's interstitial.
     */
    public static InterstitialAd getInterstitialAd(Activity_FeatherImage activity) {
        return activity.interstitialAd;
    }

    /**
     * Shrinks the image by inset pixels on every side and centres it on a transparent bitmap of
     * the original size. Example: 100x80 with inset 10 is scaled to 80x60 and drawn at (10,10),
     * which leaves a 10 px empty border. An inset of half the smaller side or more gives a zero or
     * negative size, and createScaledBitmap throws IllegalArgumentException.
     */
    public Bitmap insetBitmap(Bitmap bitmap, int inset){
        // Now, create target bitmap
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());

        // And, create target canvas
        Canvas canvas = new Canvas();
        canvas.setBitmap(out);

        // Resize original bitmap to fit change
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() - inset * 2, bitmap.getHeight() - inset * 2, true);
        canvas.drawBitmap(bitmap, inset, inset, null);

        return out;
    }

    /**
     * Draws the mask first, then draws the image with SRC_IN. Image pixels survive only where the
     * mask has alpha and fade with it, so the edges soften. Swapping the two draws would leave
     * only the mask. The original bitmap is not modified.
     */
    public Bitmap applyFeather(Bitmap original, int power){
        // First, create empty bitmap for the result
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        // Clean copy of source bitmap
        Bitmap copy = Bitmap.createScaledBitmap(original, original.getWidth(), original.getHeight(), false);

        // Create mask for feather effect
        Bitmap mask = createFeatherMask(original, power);

        // And, create empty canvas
        Canvas canvas = new Canvas();
        canvas.setBitmap(out);

        // Let's apply the mask
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(mask, 0, 0, paint);

        // Now, prepare for copy and specify out paint with some transfer mode.
        // It's like "draw through that mask"
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(copy, 0, 0, paint);

        // Now, recycle mask, it's no more needed (used only for copy)
        mask.recycle();

        return out;
    }
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.__dialog_ad,null);
        builder.setView(view);
        builder.setCancelable(false);

        GifView gifView= view.findViewById(R.id.gifView);
        gifView.setImageResource(R.mipmap.ad);

        dialog =builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.__activity_fetherimage);
        loadInterstitialAd();

        bannerBottom = findViewById(R.id.baannnerbottom);
        // The banner is created only when a network is available; otherwise its container is
        // hidden. This is why bannerAdView can be null in onDestroy.
        if (isNetworkAvailable()) {//if network is available
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        }
        else {
            bannerBottom.setVisibility(View.GONE);
        }

        // This is the same bitmap object as sourceBitmap, not a copy, and it is also published
        // through AppConstants.sharedBitmap.
        featherBitmap =sourceBitmap;
        AppConstants.sharedBitmap= featherBitmap;
        mainImage = findViewById(R.id.main_img);
        seekBar = findViewById(R.id.seekbar);

        mainImage.setImageBitmap(featherBitmap);

        DragZoomTouchListener listener = new DragZoomTouchListener();
        listener.setEnabled(true);
        mainImage.setOnTouchListener(listener);

        //seek bar listener
        seekBar.setOnSeekChangeListener(new SeekBarListener(this));

        //SaveClickListener
        findViewById(R.id.save_image_btn).setOnClickListener(new SaveClickListener(this));
        //back listener
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * The blur radius is fixed at 10 px; power only sets how far the blurred mask is pulled
     * inward. The extracted alpha is drawn with the paint's default opaque black. Only its alpha
     * matters, because SRC_IN in applyFeather reads nothing else.
     */
    public Bitmap createFeatherMask(Bitmap original, int power){
        // Create empty bitmap of target size
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());

        // And, extract alpha from original bitmap
        Bitmap alpha = original.extractAlpha();

        // Again, create empty canvas
        Canvas canvas = new Canvas();
        canvas.setBitmap(out);

        // Create paint with blur mask filter
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        // Draw the blurred alpha to the target canvas
        canvas.drawBitmap(alpha, 0, 0, paint);

        // Shrink the mask inward by the given power, keeping the source size
        return insetBitmap(out, power);
    }

    public final void loadBannerAd() {

        // Instantiate an AdView view
        bannerAdView = new AdView(this.getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAdView);

        // Request an ad
        bannerAdView.setAdListener(new BannerAdListener(this));
        bannerAdView.loadAd();

    }

    /**
     * Also returns true while a connection is still being set up; returns false when there is no
     * active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialListener(this));
        // Load a new interstitial ad
        interstitialAd.loadAd();

    }
}
