/*
 * Shows a vehicle's RC details passed in as a LicenceRecord and lets the user share them as text.
 * Unlike the owner details screen, it writes nothing to storage. onCreate starts a native banner
 * ad load, finds nine value views, adds a banner ad and wires the share and back buttons. Last, it
 * copies the "OWNER_DETAILS_SEARCH_OBJ" extra into string fields and the views. The share dialog
 * reads those fields when YES is pressed, and both ads are destroyed in onDestroy.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.licence.data.LicenceRecord;

import app.licence.core.BannerAdListener;
import app.licence.core.NativeBannerAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

public class RcBookResultActivity extends AppCompatActivity {
    public TextView authorityView;
    public TextView chassisView;
    public TextView engineView;
    public TextView fuelView;
    public TextView makerModelView;
    public TextView ownerView;

    public TextView registrationDateView;
    public TextView vehicleClassView;
    public TextView vehicleNumberView;

    /**
     * Copied from the extra; vehicleNumber holds the record's registrationNo. All of them stay
     * null when no extra is present, and the share text then shows "null" for each.
     */
    public String vehicleNumber, ownerName, makerModel, registrationDate, fuelType, vehicleClass, authorityRto;
    public String engineNo, chassisNo;
    public ScrollView scrollView;
    public TextView adsText;
    public AdView bannerAdView;
    public ImageView backButton, shareButton;
    public ProgressBar progressBar;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdContainer;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rc_book_result);

        progressBar = findViewById(R.id.progreesBar2);
        adsText = findViewById(R.id.text_ads2);
        // The progress bar and ad label are made visible before the native banner ad request
        // starts. The ad listener receives this activity.
        progressBar.setVisibility(View.VISIBLE);
        adsText.setVisibility(View.VISIBLE);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
        nativeBannerAd.loadAd();

        ownerView = findViewById(R.id.textowner);
        vehicleNumberView = findViewById(R.id.textvehicleno);
        makerModelView = findViewById(R.id.textmaker);
        registrationDateView = findViewById(R.id.textregistrdate);
        fuelView = findViewById(R.id.textfuel);
        vehicleClassView = findViewById(R.id.textvehicle);
        authorityView = findViewById(R.id.textregistrauthority);
        engineView = findViewById(R.id.textengineno);
        chassisView = findViewById(R.id.textchasisno);
        scrollView = findViewById(R.id.scrollView3);
        // The banner is added to its container and starts loading before the extra is read.
        bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        bannerAdView.setAdListener(new BannerAdListener(this));

        LinearLayout adContainer = findViewById(R.id.banner_container_rcbookresult);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        backButton = findViewById(R.id.btnback);
        shareButton = findViewById(R.id.imgshare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RcBookResultActivity.this);
                // The dialog is not cancelable, so only YES or the negative button closes it.
                builder.setCancelable(false);
                builder.setMessage("Are you sure you want to share this details?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // Built at click time from the fields set below, with the same labels and
                        // order as the owner details screen's share text.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Owner Name :- \n" + RcBookResultActivity.this.ownerName + "\nRegistration No :- \n" + RcBookResultActivity.this.vehicleNumber + "\nRegistration Date :- \n" + RcBookResultActivity.this.registrationDate + "\nChassis No :-\n" + RcBookResultActivity.this.chassisNo + "\nEngine No :-\n" + RcBookResultActivity.this.engineNo + "\nVehicle Class :-\n" + RcBookResultActivity.this.vehicleClass + "\nFule Type\n" + RcBookResultActivity.this.fuelType + "\nMaker/Model :-\n" + RcBookResultActivity.this.makerModel + "\nAuthorityRto :-\n" + RcBookResultActivity.this.authorityRto);
                        RcBookResultActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
                    }
                });
                builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });
        // The listener field is set when the activity is constructed, so it is ready here although
        // it is declared after onCreate.
        backButton.setOnClickListener(backClickListener);
        scrollView.setVerticalScrollBarEnabled(false);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or null extra skips all copying, so the views are left unset and the
            // fields stay null.
            LicenceRecord serializableExtra = (LicenceRecord) intent.getSerializableExtra("OWNER_DETAILS_SEARCH_OBJ");
            if (serializableExtra != null) {
                ownerName = serializableExtra.ownerName;
                // The record's registrationNo is shown in the vehicle number view and shared as
                // "Registration No".
                vehicleNumber = serializableExtra.registrationNo;
                makerModel = serializableExtra.makerModel;
                registrationDate = serializableExtra.registrationDate;
                fuelType = serializableExtra.fuelType;
                vehicleClass = serializableExtra.vehicleClass;
                authorityRto = serializableExtra.authorityRto;
                engineNo = serializableExtra.engineNo;
                chassisNo = serializableExtra.chassisNo;
                ownerView.setText(ownerName);
                vehicleNumberView.setText(vehicleNumber);
                makerModelView.setText(makerModel);
                registrationDateView.setText(registrationDate);
                fuelView.setText(fuelType);
                vehicleClassView.setText(vehicleClass);
                authorityView.setText(authorityRto);
                engineView.setText(engineNo);
                chassisView.setText(chassisNo);
            }
        }
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Only the btnback view triggers back navigation. onBackPressed closes the screen by
            // default.
            if (id == R.id.btnback) {
                RcBookResultActivity.this.onBackPressed();
            }
        }
    };


    @Override
    public void onResume() {
        // Adds nothing to the default resume.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy; each was created in onCreate.
        bannerAdView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
