/*
 * Stand-in for Google Mobile Ads' interstitial, as the app calls it: it takes a unit id and a
 * request, and loads nothing (there is no ad server here).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdRequest request;

    /**
     * The stub ignores context, unlike the real class.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Keeps the request; nothing is loaded.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
