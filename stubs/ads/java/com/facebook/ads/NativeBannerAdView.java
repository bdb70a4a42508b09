/*
 * Stand-in for the ad SDK of the same package: only the types and members this app calls. There
 * is no ad server here, so every load reports onError with a no-fill error and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /**
     * An empty view: a loaded ad never reaches it here.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
