/*
 * Forwards the rate button's click to Activity_Main's static accessOpenMarketPage, together with
 * the screen captured at construction.
 */
package unnamed;

import android.view.View;

import com.Soltenia.Developer.photoeditor.NightPhotoEditor.Activities.Activity_Main;

/**
 * The rate button opens the app's store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final Activity_Main main;

    public RateClickListener(Activity_Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.accessOpenMarketPage(main);
    }
}
