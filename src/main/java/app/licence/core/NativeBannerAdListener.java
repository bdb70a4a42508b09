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
 * hidden, and a loaded banner is rendered into native_banner_ad_container_sipguide1.
 */
public class NativeBannerAdListener implements NativeAdListener {
    public Activity activity;

    public NativeBannerAdListener(Activity activity) {
        this.activity = activity;
    }

    public void hideLoading() {
        activity.findViewById(R.id.progreesBar2).setVisibility(View.GONE);
        activity.findViewById(R.id.text_ads2).setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        hideLoading();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        hideLoading();
        LinearLayout container = activity.findViewById(R.id.native_banner_ad_container_sipguide1);
        container.addView(NativeBannerAdView.render(activity, (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100));
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
