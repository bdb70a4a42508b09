/*
 * Logs a failed banner load, prefixed with the hosting screen's class name. A loaded ad, a click
 * and an impression take no action. NativeBannerAdListener builds on the logging in this class.
 */
package app.licence.core;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listener of every screen's banner: the banner shows itself in its container once filled, and a
 * failed load is logged.
 */
public class BannerAdListener implements AdListener {
    /**
     * Public because subclasses look up their views through it; here it only supplies the class
     * name for the log line.
     */
    public Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("BannerAdListener", activity.getLocalClassName() + ": " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
