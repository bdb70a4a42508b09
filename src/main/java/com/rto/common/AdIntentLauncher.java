/*
 * Shows a loaded interstitial, then starts the intent at once without waiting for the ad to close.
 * A null or unloaded ad just starts the intent.
 */
package com.rto.common;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.InterstitialAd;

/**
 * Starts the next screen, showing the interstitial first when one is loaded.
 */
public class AdIntentLauncher {

    public static void launch(Activity activity, Intent intent, InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        activity.startActivity(intent);
    }
}
