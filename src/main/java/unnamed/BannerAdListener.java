package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Banner callbacks for the eraser, feather and My Creation screens. Only errors do anything here.
 */
public class BannerAdListener implements AdListener {
    public final Activity activity;

    public BannerAdListener(Activity activity) {

        this.activity = activity;
    }

    public void onAdClicked(Ad ad) {
    }

    /**
     * Logs the message and code only. A failed banner is neither retried nor hidden here.
     */
    public void onError(Ad ad, AdError adError) {
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
