/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
 * Ads are not rebuilt: no ad ever fills, so every load ends in the listener's onError.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Answers a load the way a network with no ad to give answers: onError(NO_FILL), posted. */
final class NoFill {
    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
