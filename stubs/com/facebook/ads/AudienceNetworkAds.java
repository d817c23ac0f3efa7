/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
 * Ads are not rebuilt: no ad ever fills, so every load ends in the listener's onError.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }

    /** The stand-in runs no separate ads process. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
