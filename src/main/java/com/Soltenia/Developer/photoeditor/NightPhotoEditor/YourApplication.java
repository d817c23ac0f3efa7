/*
 * Starts the Audience Network ads SDK when the application process is created, before any of its
 * activities load ads.
 */
package com.Soltenia.Developer.photoeditor.NightPhotoEditor;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class YourApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        if (AudienceNetworkAds.isInAdsProcess(this)) {
        }
    }

}
