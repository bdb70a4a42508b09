/*
 * Static guide screen listing the steps for a permanent driving licence, shown alongside two ads.
 * onCreate shows a loading bar and text, starts a native banner load, sets the back icon to close
 * the screen, renders the HTML steps into a TextView, and adds a standard banner ad to its
 * container. onDestroy releases both ads.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.licence.core.BannerAdListener;
import app.licence.core.NativeBannerAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

public class PermanentDrivingLicenceActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView stepsText;
    public AdView bannerAdView;
    public LinearLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public ProgressBar progressBar;
    public TextView adsStatusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permanent_driving_licence);


        progressBar = findViewById(R.id.progreesBar2);
        adsStatusText = findViewById(R.id.text_ads2);

        progressBar.setVisibility(View.VISIBLE);
        adsStatusText.setVisibility(View.VISIBLE);

        String myNativeBannerId = getString(R.string.native_banner_id);

        nativeBannerAd = new NativeBannerAd(PermanentDrivingLicenceActivity.this, myNativeBannerId);

        nativeAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        // The listener is attached before loadAd so that it receives the load result.
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
        nativeBannerAd.loadAd();


        backButton = findViewById(R.id.imgback_permanent);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stepsText = findViewById(R.id.tvPermanent);
        // Html.fromHtml renders this markup as styled text. The &nbsp; and &rsquo; entities become
        // a non-breaking space and a right single quote.
        final String stepsData = "<h4 style=\"text-align: justify;\">Step1:</h4>\n" +
                "<h4 style=\"text-align: justify;\">&nbsp;Download the&nbsp;Form. Take a print of this Form.</h4>\n" +
                "<h4 style=\"text-align: justify;\">Step2:</h4>\n" +
                "<h4 style=\"text-align: justify;\">Fill up the necessary Details in this Form.</h4>\n" +
                "<h4 style=\"text-align: justify;\">Step3:</h4>\n" +
                "<h4 style=\"text-align: justify;\">Paste your passport size photograph (5cm x 6cm) on the form. DO NOT STAPLE. Keep couple of more photos with you.</h4>\n" +
                "<h4 style=\"text-align: justify;\">Step4:</h4>\n" +
                "<h4 style=\"text-align: justify;\">You already have paid the fees while obtaining The Learner&rsquo;s Licence. So, you need to bring those couple of fee receipts along with this filled form.</h4>\n" +
                "<h4 style=\"text-align: justify;\">Step5:</h4>\n" +
                "<h4 style=\"text-align: justify;\">That&rsquo;s it. All set for The Permanent Licence. Now you need to pass the driving test.&nbsp;</h4>\n" +
                "<h4 style=\"text-align: justify;\">&nbsp;</h4>";

        // The Spanned result of Html.fromHtml replaces any text the layout gave tvPermanent.
        stepsText.setText(Html.fromHtml(stepsData));

        // The banner is built in code at the 50dp standard height. It is added to its container
        // and given its listener before loadAd is called.
        bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        bannerAdView.setAdListener(new BannerAdListener(this));
        LinearLayout bannerContainer = findViewById(R.id.banner_container_permanentlicence);
        bannerContainer.addView(bannerAdView);
        bannerAdView.loadAd();


    }

    @Override
    public void onDestroy() {
        // Both ads are destroyed before super.onDestroy, so they are released along with the
        // screen.
        bannerAdView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
