/*
 * Shows a grid of online driving-licence services and, when a cell is tapped, asks in a custom
 * dialog whether to go to that service's web page, with ads placed around the flow. onCreate
 * builds the fixed service list, binds it to the grid and starts the banner, native-banner and
 * full-screen ad loads; the grid's click handler records the chosen entry in shared static state
 * and builds a fresh native ad per dialog. Confirming creates the web-view intent and loads a
 * full-screen ad whose listener receives this activity. onDestroy releases every ad object created
 * along the way.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.licence.core.BannerAdListener;
import app.licence.core.InterstitialLoadListener;
import app.licence.core.NativeBannerAdListener;
import app.licence.core.adapter.ServiceAdapter;

import app.licence.data.Pair;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class OnlineLicenceActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity instance and can be read by other code; it is rebuilt
     * from scratch on every onCreate.
     */
    public static ArrayList<Pair> serviceList;
    /**
     * Set on each grid tap before the dialog opens, so when "yes" is pressed it holds the tapped
     * entry.
     */
    public static Pair selectedService;
    /**
     * Loaded once in onCreate and kept for the activity's lifetime.
     */
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public ImageView backImage;
    // banner
    public AdView bannerAdView;
    /**
     * Public like the other view fields, so the listeners handed this activity can reach them.
     */
    public ProgressBar progressBar;
    public TextView loadingText;
    public GridView gridView;
    // ProgressDialog
    public ProgressDialog progressDialog;

    // native
    public NativeAd nativeAd;
    /**
     * Created in onCreate and so never null by onDestroy, which is why it is destroyed there
     * without a null check.
     */
    public NativeBannerAd nativeBannerAd;
    /**
     * The native container is reassigned on every tap to the container inside the newest dialog.
     */
    public LinearLayout nativeAdContainer, nativeBannerContainer;

    // fb interstial
    public InterstitialAd facebookInterstitialAd;

    /**
     * Kept in a field instead of being started at once, so it stays reachable through the activity
     * passed to the full-screen ad listener.
     */
    public Intent webViewIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_licence);

        progressBar = findViewById(R.id.progreesBar2);
        loadingText = findViewById(R.id.text_ads2);
        // Both indicators are made visible before any ad request is sent.
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);

        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeBannerContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        NativeBannerAdListener nativeBannerAdListener = new NativeBannerAdListener(this);
        nativeBannerAd.setAdListener(nativeBannerAdListener);
        nativeBannerAd.loadAd();

        // progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading Please Wait....");

        // interstial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));

        // A device is registered for test ads, then one request is built and loaded at creation.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("1EFF7F7557CC1E9A59C68EF274FBC7E5");
        AdRequest adRequest = requestBuilder.build();
        interstitialAd.loadAd(adRequest);

        gridView = findViewById(R.id.grideview);
        backImage = findViewById(R.id.licenceback);

        // Closing the screen through the back image also runs onDestroy, which frees the ads.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // service list
        serviceList = new ArrayList<>();
        // Fifteen entries in grid order; the first fourteen share one address and the last points
        // to a PDF, so tapping position 14 selects that PDF entry.
        serviceList.add(new Pair(getString(R.string.string1), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_1));
        serviceList.add(new Pair(getString(R.string.string2), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_2));
        serviceList.add(new Pair(getString(R.string.string3), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_3issue));
        serviceList.add(new Pair(getString(R.string.string4), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_4services));
        serviceList.add(new Pair(getString(R.string.string5), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_5services));
        serviceList.add(new Pair(getString(R.string.string6), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_6));
        serviceList.add(new Pair(getString(R.string.string7), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_7services));
        serviceList.add(new Pair(getString(R.string.string8), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_8));
        serviceList.add(new Pair(getString(R.string.string9), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_9search));
        serviceList.add(new Pair(getString(R.string.string10), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_10find));
        serviceList.add(new Pair(getString(R.string.string11), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_11cancle));
        serviceList.add(new Pair(getString(R.string.string12), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_12));
        serviceList.add(new Pair(getString(R.string.string13), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_13online));
        serviceList.add(new Pair(getString(R.string.string14), "https://sarathi.parivahan.gov.in/sarathiservice/stateSelection.do", R.drawable.apply_14make));
        serviceList.add(new Pair(getString(R.string.string15), "https://parivahan.gov.in/parivahan/sites/default/files/DownloadForm/STALL_QB_ENGLISH_NEW.pdf", R.drawable.apply_15));

        // The adapter gets this same list, so a grid position equals a list index in the click
        // handler.
        ServiceAdapter adapter = new ServiceAdapter(serviceList);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedService = serviceList.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(OnlineLicenceActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View gotoview = inflater.inflate(R.layout.gotosite_layout, null);
                builder.setView(gotoview);
                final AlertDialog alertDialog = builder.create();
                // A transparent window background lets the custom layout's own shape show without
                // the default dialog frame.
                alertDialog.getWindow().
                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Requested after create but before show, because window features must be set
                // before the dialog's content is installed.
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Button yesBtn = gotoview.findViewById(R.id.btn_Yes);
                Button noBtn = gotoview.findViewById(R.id.btn_No);

                // native ads
                // instnatiate facebook ad; the previous tap's ad is destroyed first
                if (nativeAd != null) {
                    // Each tap creates a new native ad, so the previous one is destroyed first and
                    // at most one stays alive.
                    nativeAd.destroy();
                }
                nativeAd = new NativeAd(OnlineLicenceActivity.this, getString(R.string.native_id));
                nativeAdContainer = gotoview.findViewById(R.id.main_native_ads_gotosite);
                // A final copy is captured so onAdLoaded fills this dialog's container even if a
                // later tap reassigns the field.
                final LinearLayout dialogAdContainer = nativeAdContainer;
                // make relative visible
                RelativeLayout relativeLayout = gotoview.findViewById(R.id.relative_main_gotosite);
                relativeLayout.setVisibility(View.VISIBLE);
                // Raises the container above its siblings in its parent so the rendered ad is not
                // covered.
                nativeAdContainer.bringToFront();
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        // Inflate the ad that loaded into this dialog's container
                        View adView = NativeAdView.render(OnlineLicenceActivity.this, (NativeAd) ad, NativeAdView.Type.HEIGHT_300);
                        dialogAdContainer.addView(adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                // load the ad
                nativeAd.setAdListener(nativeAdListener);
                // The listener must be set before loadAd so the load result is delivered to it.
                nativeAd.loadAd();


                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shown before the full-screen ad request and left open when the dialog
                        // below is dismissed.
                        progressDialog.show();

                        webViewIntent = new Intent(getApplicationContext(), WebViewActivity.class);

                        //Fb interstial ad; the previous one is destroyed first
                        if (facebookInterstitialAd != null) {
                            // Same rule as the native ad: the previous full-screen ad is destroyed
                            // before a new one replaces it.
                            facebookInterstitialAd.destroy();
                        }
                        facebookInterstitialAd = new InterstitialAd(OnlineLicenceActivity.this, getString(R.string.interstitial_id2));
                        // The listener gets this activity, so it can reach webViewIntent and
                        // progressDialog through their public fields.
                        facebookInterstitialAd.setAdListener(new InterstitialLoadListener(OnlineLicenceActivity.this));
                        facebookInterstitialAd.loadAd();

                        // Only the choice dialog closes here; the intent is not started in this
                        // handler.
                        alertDialog.dismiss();

                    }
                });
                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining just closes the dialog; selectedService keeps the tapped
                        // entry.
                        alertDialog.dismiss();
                    }
                });
                // Showing a dialog while the activity is finishing would fail for lack of a valid
                // window, so it is skipped then.
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });

        // fb banner ad
        bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        BannerAdListener adListener = new BannerAdListener(OnlineLicenceActivity.this);
        bannerAdView.setAdListener(adListener);
        LinearLayout adContainer = findViewById(R.id.banner_container_online_licence);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }

    @Override
    public void onDestroy() {
        // Banner and native banner are always created in onCreate; the two per-tap ads exist only
        // after a tap, hence the null checks, and all are released before the superclass teardown.
        bannerAdView.destroy();
        nativeBannerAd.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
