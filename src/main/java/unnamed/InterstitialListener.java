package unnamed;

import android.util.Log;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_FeatherImage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks for the feather screen: when the ad shown on save is closed, the ad
 * dialog goes and the editor opens.
 */
public class InterstitialListener implements InterstitialAdListener {
    public final Activity_FeatherImage activity;

    public InterstitialListener(Activity_FeatherImage activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
        SaveClickListener.openEditor(activity);
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
