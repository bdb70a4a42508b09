/*
 * Handles a screen's native banner. However the load ends, the loading bar and its text are
 * hidden. A failure is also logged through BannerAdListener, and a loaded ad is rendered at the
 * HEIGHT_100 size and added to the screen's native banner container.
 */
package app.licence.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.mimelin.rtovehicledrivinglicencestatuscheck.R;

/**
 * Listener of every screen's native banner: when the load ends the "ads loading" bar and text are
 * hidden, a failed load is logged as a banner's is, and a loaded banner is rendered into
 * native_banner_ad_container_sipguide1.
 */
public class NativeBannerAdListener extends BannerAdListener implements NativeAdListener {

    public NativeBannerAdListener(Activity activity) {
        super(activity);
    }

    /**
     * Assumes the hosting layout holds progreesBar2 and text_ads2; otherwise findViewById returns
     * null and the call throws.
     */
    public void hideLoading() {
        activity.findViewById(R.id.progreesBar2).setVisibility(View.GONE);
        activity.findViewById(R.id.text_ads2).setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        hideLoading();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        hideLoading();
        LinearLayout container = activity.findViewById(R.id.native_banner_ad_container_sipguide1);
        // The cast requires the loaded ad to be a NativeBannerAd. addView appends, so a second
        // load would add a second banner below the first.
        container.addView(NativeBannerAdView.render(activity, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100));
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
