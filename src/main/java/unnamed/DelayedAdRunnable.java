package unnamed;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;

/**
 * Runs 3000 ms after a My Creation tap that found an interstitial ready: closes the loading dialog
 * and shows the ad. My Creation opens when the ad is dismissed (MainInterstitialAdListener).
 */
public class DelayedAdRunnable implements Runnable {
    public final Activity_Main main;

    public DelayedAdRunnable(Activity_Main main) {
        this.main = main;
    }

    @Override
    public void run() {
        main.loadingDialog.dismiss();
        Activity_Main.getInterstitialAd(main).show();
    }
}
