package unnamed;

import android.content.Intent;
import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_EditImage;
import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_FeatherImage;
import com.facebook.ads.InterstitialAd;

/**
 * The feather screen's save button. With an interstitial loaded it shows the ad dialog and the
 * ad; InterstitialListener opens the editor when the ad is closed. Otherwise the feathered
 * picture is handed to the editor and the editor opens at once.
 */
public class SaveClickListener implements View.OnClickListener {
    public final Activity_FeatherImage activity;

    public SaveClickListener(Activity_FeatherImage activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        InterstitialAd interstitialAd = Activity_FeatherImage.getInterstitialAd(activity);
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            activity.showAdDialog();
            interstitialAd.show();
        } else {
            openEditor(activity);
        }
    }

    /** The editor opens with the picture the feather screen last published. */
    public static void openEditor(Activity_FeatherImage activity) {
        AppConstants.sourceBitmap = AppConstants.sharedBitmap;
        activity.startActivity(new Intent(activity.getApplicationContext(), Activity_EditImage.class));
    }
}
