/*
 * Receives the home screen's native ad callbacks. Only onError acts: it writes the error's message
 * and code, joined by a space, to the error log. Media download, load, click and impression
 * callbacks return without doing anything.
 */
package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Native ad callbacks for the home screen. Ads are not rebuilt here; errors are logged.
 */
public class MainNativeAdListener implements NativeAdListener {
    public final Activity_Main main;

    public MainNativeAdListener(Activity_Main main) {
        this.main = main;
    }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
