/*
 * Stand-in for the ad SDK of the same package: only the types and members this app calls. There
 * is no ad server here, so every load reports onError with a no-fill error and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    /**
     * The stub ignores context and placementId, but the real SDK loads by placement.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the listener, so no callback reaches it and it can be released.
     */
    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
