/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
 * Ads are not rebuilt: no ad ever fills, so every load ends in the listener's onError.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner frame: it never gets an ad to show. */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.answer(this, listener);
    }

    public void destroy() {
        listener = null;
    }
}
