/*
 * Stand-in for the ad SDK of the same package: only the types and members this app calls. There
 * is no ad server here, so every load reports onError with a no-fill error and nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner: an empty view that stays empty.
 */
public class AdView extends LinearLayout implements Ad {
    private AdListener listener;

    /**
     * The stub ignores placementId and adSize, but the real banner uses them to request and size
     * its ad.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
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
