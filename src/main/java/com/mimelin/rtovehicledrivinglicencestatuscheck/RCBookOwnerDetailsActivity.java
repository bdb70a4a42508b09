/*
 * Shows an RC book owner's vehicle details passed in by the caller, lets the user share them as
 * text, and records them in the local database. onCreate starts a native banner ad load, wires the
 * share dialog, finds the nine value views and adds a banner ad. It then reads an OwnerDetails
 * from the "OWNER_DETAILS_OBJ" extra and copies its values into string fields, which the share
 * dialog reads later, and into the views. The record is inserted through AppDatabaseHelper unless
 * getAllRecords already holds one with the same id. Both ads are destroyed in onDestroy.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.licence.data.LicenceRecord;

import com.rto.common.OwnerDetails;
import app.licence.core.BannerAdListener;
import app.licence.core.NativeBannerAdListener;
import app.licence.core.db.AppDatabaseHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class RCBookOwnerDetailsActivity extends AppCompatActivity {

    /**
     * Owner values copied from the intent extra. They stay null when no extra arrived, and the
     * share text then shows "null" for each.
     */
    public String authorityRto;
    public String chassisNo;
    /**
     * Same object as this; used as the database helper's context.
     */
    public Activity activity;
    public TextView adsText;
    public AdView bannerAdView;
    public TextView authorityView;
    public TextView chassisView;
    public AppDatabaseHelper databaseHelper;
    public TextView engineView;
    public String engineNo;
    public TextView fuelView;
    public String fuelType;
    /**
     * Set when a saved record with the current id is found. onCreate then returns before the
     * insert.
     */
    public boolean isSaved = false;
    public String makerModel;
    public TextView makerModelView;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdContainer;
    public ImageButton backButton;
    public String ownerName;
    public TextView ownerNameView;
    public ProgressBar progressBar;
    /**
     * The extra's id as a string, so id 42 becomes "42". Used to detect a saved copy and passed
     * first to insertOwner.
     */
    public String recordId;
    public String registrationDate;
    public TextView registrationDateView;
    public String registrationNo;
    public ScrollView scrollView;
    /**
     * Starts empty and is replaced by the helper's full list during the duplicate check.
     */
    public ArrayList<LicenceRecord> savedOwners;
    public ImageView shareButton;
    public String vehicleClass;
    public TextView vehicleClassView;
    public TextView vehicleNumberView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcbook_owner_details);
        activity = this;

        this.progressBar =  findViewById(R.id.progreesBar2);
        this.adsText =  findViewById(R.id.text_ads2);
        this.progressBar.setVisibility(View.VISIBLE);
        // The ad label and progress bar are made visible before the native banner ad request
        // starts.
        this.adsText.setVisibility(View.VISIBLE);this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        this.nativeAdContainer =  findViewById(R.id.native_banner_ad_container_sipguide1);
        this.nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
        this.nativeBannerAd.loadAd();

        backButton =  findViewById(R.id.back_imgs);
        savedOwners = new ArrayList<>();

        shareButton =  findViewById(R.id.imgshare_details);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RCBookOwnerDetailsActivity.this);
                // The dialog is not cancelable, so only YES or the negative button closes it.
                builder.setCancelable(false);
                builder.setMessage("Are you sure you want to share this details?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // Reads the fields at click time, so it shares whatever onCreate copied
                        // from the extra.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Owner Name :- \n" + RCBookOwnerDetailsActivity.this.ownerName + "\nRegistration No :- \n" + RCBookOwnerDetailsActivity.this.registrationNo + "\nRegistration Date :- \n" + RCBookOwnerDetailsActivity.this.registrationDate + "\nChassis No :-\n" + RCBookOwnerDetailsActivity.this.chassisNo + "\nEngine No :-\n" + RCBookOwnerDetailsActivity.this.engineNo + "\nVehicle Class :-\n" + RCBookOwnerDetailsActivity.this.vehicleClass + "\nFule Type\n" + RCBookOwnerDetailsActivity.this.fuelType + "\nMaker/Model :-\n" + RCBookOwnerDetailsActivity.this.makerModel + "\nAuthorityRto :-\n" + RCBookOwnerDetailsActivity.this.authorityRto);
                        RCBookOwnerDetailsActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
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
        ownerNameView =  findViewById(R.id.textOwner_name);
        vehicleNumberView = findViewById(R.id.textVehicle_number);
        makerModelView = findViewById(R.id.textMaker_model);
        registrationDateView =  findViewById(R.id.textRegistration_date);
        fuelView =  findViewById(R.id.textFuel_type);
        vehicleClassView =  findViewById(R.id.textVehicle_class);
        authorityView =  findViewById(R.id.textRegistration_authority);
        engineView =  findViewById(R.id.textEngine_number);
        chassisView =  findViewById(R.id.textChasis_number);
        scrollView =  findViewById(R.id.scrollView_rc);
        // The banner is added and starts loading before the extra is read, so an ad loads even
        // when no details arrived.
        bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        bannerAdView.setAdListener(new BannerAdListener(this));

        LinearLayout adContainer = findViewById(R.id.banner_container_rcbookowner);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
        scrollView.setVerticalScrollBarEnabled(false);
        // backClickListener is a field initializer, so it is already set when onCreate runs even
        // though it is declared below.
        backButton.setOnClickListener(backClickListener);

        databaseHelper = new AppDatabaseHelper(activity);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null and skips the display, the duplicate check and the
            // insert.
            OwnerDetails ownerDetailsObj = (OwnerDetails) intent.getSerializableExtra("OWNER_DETAILS_OBJ");
            if (ownerDetailsObj != null) {
                    recordId = String.valueOf(ownerDetailsObj.id);
                    ownerName = ownerDetailsObj.ownerName;
                    registrationNo = ownerDetailsObj.registrationNo;
                    makerModel = ownerDetailsObj.makerModel;
                    registrationDate = ownerDetailsObj.registrationDate;
                    fuelType = ownerDetailsObj.fuelType;
                    vehicleClass = ownerDetailsObj.vehicleClass;
                    authorityRto = ownerDetailsObj.authorityRto;
                    engineNo = ownerDetailsObj.engineNo;
                    chassisNo = ownerDetailsObj.chassisNo;
                    ownerNameView.setText(ownerName);
                    vehicleNumberView.setText(registrationNo);
                    makerModelView.setText(makerModel);
                    registrationDateView.setText(registrationDate);
                    fuelView.setText(fuelType);
                    vehicleClassView.setText(vehicleClass);
                    authorityView.setText(authorityRto);
                    engineView.setText(engineNo);
                    chassisView.setText(chassisNo);
                    // store the record only when no saved one has the same id
                    savedOwners = databaseHelper.getAllRecords();
                    // A null or empty list skips the loop, so the record counts as new. Ids are
                    // compared ignoring case, and the first match ends the search.
                    if (savedOwners != null && savedOwners.size() > 0) {
                        for (int i = 0; i < savedOwners.size(); i++) {
                            if (savedOwners.get(i).id.equalsIgnoreCase(recordId)) {
                                isSaved = true;
                                break;
                            }
                        }
                    }
                    // Ends onCreate early. All UI setup is already done, so only the insert is
                    // skipped.
                    if (isSaved) return;
                    // Insert failures are printed and ignored, so the details stay on screen even
                    // when saving fails.
                    try {
                        databaseHelper.insertOwner(recordId, ownerName, registrationNo, makerModel, registrationDate, fuelType, vehicleClass, authorityRto, engineNo, chassisNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        }

    }

    /**
     * Acts only for the back_imgs view, so attaching it to another view has no effect.
     * onBackPressed then gives the default back handling, which closes the screen.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back_imgs) {
                onBackPressed();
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
