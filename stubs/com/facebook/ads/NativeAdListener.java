/*
 * Stand-in for the Audience Network ad SDK (com.facebook.ads), which no registry here serves.
 * Ads are not rebuilt: no ad ever fills, so every load ends in the listener's onError.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
