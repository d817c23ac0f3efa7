package unnamed;

import android.content.Intent;
import android.util.Log;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_MyCreation;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks for the home screen. The ad is shown in place of opening My Creation, so
 * dismissing it opens My Creation and loads the next ad.
 */
public class MainInterstitialAdListener implements InterstitialAdListener {
    public final Activity_Main main;

    public MainInterstitialAdListener(Activity_Main main) {
        this.main = main;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        main.startActivity(new Intent(main.getApplicationContext(), Activity_MyCreation.class));
        main.loadInterstitialAd();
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
