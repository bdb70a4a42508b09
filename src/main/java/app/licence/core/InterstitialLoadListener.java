/*
 * Drives the licence screen's full-screen ad. A loaded ad is shown at once. A failed load and a
 * closed ad both lead to the same exit: the activity's progress dialog is dismissed and its
 * webViewIntent is started. The listener uses the activity's public progressDialog,
 * facebookInterstitialAd and webViewIntent directly, so all three must be set before any callback
 * arrives.
 */
package app.licence.core;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mimelin.rtovehicledrivinglicencestatuscheck.OnlineLicenceActivity;

/**
 * Listener of the licence screen's full-screen ad: shows it once loaded, and when it fails or is
 * closed, closes the progress dialog and opens the web view.
 */
public class InterstitialLoadListener implements InterstitialAdListener {
    public OnlineLicenceActivity activity;

    public InterstitialLoadListener(OnlineLicenceActivity activity) {
        this.activity = activity;
    }

    public void openWebView() {
        activity.progressDialog.dismiss();
        activity.startActivity(activity.webViewIntent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        openWebView();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.facebookInterstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        openWebView();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
