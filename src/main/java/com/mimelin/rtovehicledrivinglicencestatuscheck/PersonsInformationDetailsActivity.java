/*
 * Shows one driving licence's details, read from the local database, and lets the user share them
 * as text. onCreate starts a native banner ad load and wires the back and share buttons. It then
 * looks up the licence number from the "dl_no" extra, copies the matching row into a Licence,
 * stores it in the licence field and fills eleven text views from it. The share dialog reads that
 * field only after onCreate has returned, so it sees the loaded record. A banner ad is added last,
 * and both ads are destroyed in onDestroy.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.licence.data.Licence;

import app.licence.core.BannerAdListener;
import app.licence.core.NativeBannerAdListener;
import app.licence.core.db.AppDatabaseHelper;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;

public class PersonsInformationDetailsActivity extends AppCompatActivity {

    /**
     * Set at the end of onCreate from the local lookup and read by the share dialog. When no row
     * matched, it keeps the values a fresh Licence has.
     */
    public Licence licence;
    /**
     * Eleven value views, filled in order from the record. View 5 shows a combined class line, and
     * views 8 and 9 show from / to pairs.
     */
    public TextView textPersonsView1;
    public TextView textPersonsView2;
    public TextView textPersonsView3;
    public TextView textPersonsView4;
    public TextView textPersonsView5;
    public TextView textPersonsView6;
    public TextView textPersonsView7;
    public TextView textPersonsView8;
    public TextView textPersonsView9;
    public TextView textPersonsView10;
    public TextView textPersonsView11;
    /**
     * Opened in onCreate for the single lookup and closed right after it.
     */
    public AppDatabaseHelper databaseHelper;
    public ImageView shareButton;
    public ImageView backButton;
    public TextView adsText;
    public ProgressBar progressBar;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdContainer;
    public AdView bannerAdView;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_persons_information_details);
        progressBar = findViewById(R.id.progreesBar2);
        adsText = findViewById(R.id.text_ads2);
        // The progress bar and ad label are made visible before the native banner ad request
        // starts. The listener is given this activity.
        progressBar.setVisibility(View.VISIBLE);
        adsText.setVisibility(View.VISIBLE);
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.native_banner_id));
        nativeAdContainer = findViewById(R.id.native_banner_ad_container_sipguide1);
        nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
        nativeBannerAd.loadAd();
        backButton = findViewById(R.id.backclick);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen; nothing is written here.
                PersonsInformationDetailsActivity.this.finish();
            }
        });
        shareButton = findViewById(R.id.sharedata);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PersonsInformationDetailsActivity.this);
                // The dialog is not cancelable, so only YES or the negative button closes it.
                builder.setCancelable(false);
                builder.setMessage("Are you sure you want to share this details?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // Builds the text from the licence field at click time. A null value
                        // concatenates as the word "null": validityFrom "01-01-2020" with a null
                        // validityTo gives "01-01-2020 / null".
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Current Status :-\n" + licence.currentStatus + "\nName :- \n" + licence.name + "Number :-\n" + licence.dlNumber + "\nDate Of Issue :-\n" + licence.dateOfIssue + "\nClass Of Vehicle And Issue Date :-\n" + licence.vehicleClass + ":" + licence.classIssueDate + "&" + licence.dlNumber + " : " + licence.currentStatus + "\nTransction At :-\n" + licence.transactionAt + "\nDate Of Birthday :-\n" + licence.dateOfBirth + "\nValiday :-\n" + licence.validityFrom + " / " + licence.validityTo + "\nTransaport :-\n" + licence.transportFrom + " / " + licence.transportTo + "\nHazardous Valid Till :-\n" + licence.hazardousValidTill + "\nHill Vlide Till :-\n" + licence.hillValidTill);
                        // The chooser lets the user pick the app that receives the plain-text
                        // share.
                        PersonsInformationDetailsActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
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
        textPersonsView1 = findViewById(R.id.tvname2);
        textPersonsView2 = findViewById(R.id.tvname4);
        textPersonsView3 = findViewById(R.id.tvname6);
        textPersonsView4 = findViewById(R.id.tvname8);
        textPersonsView5 = findViewById(R.id.tvname10);
        textPersonsView6 = findViewById(R.id.tvname12);
        textPersonsView7 = findViewById(R.id.tvname14);
        textPersonsView8 = findViewById(R.id.tvname16);
        textPersonsView9 = findViewById(R.id.tvname18);
        textPersonsView10 = findViewById(R.id.tvname20);
        textPersonsView11 = findViewById(R.id.tvname22);
        databaseHelper = new AppDatabaseHelper(this);
        // Null when the caller sent no extra.
        String dlNo = getIntent().getStringExtra("dl_no");
        Licence licence = new Licence();
        // the licence number is bound as an argument; a missing extra is looked up as "null"
        Cursor rawQuery = databaseHelper.getWritableDatabase().rawQuery("SELECT * FROM 'Licence' Where DL_No = ?", new String[]{String.valueOf(dlNo)});
        // Columns are read by position from SELECT *, so indexes 0 to 13 depend on the table's
        // column order. Reordering the table's columns would put values into the wrong fields.
        if (rawQuery.getCount() > 0) {
            rawQuery.moveToFirst();
            // Every matching row overwrites the same Licence, so with duplicate licence numbers
            // the last row returned wins.
            do {
                licence.dlNumber = rawQuery.getString(0);
                licence.dateOfBirth = rawQuery.getString(1);
                licence.currentStatus = rawQuery.getString(2);
                licence.name = rawQuery.getString(3);
                licence.dateOfIssue = rawQuery.getString(4);
                licence.transactionAt = rawQuery.getString(5);
                licence.validityFrom = rawQuery.getString(6);
                licence.validityTo = rawQuery.getString(7);
                licence.transportFrom = rawQuery.getString(8);
                licence.transportTo = rawQuery.getString(9);
                licence.hazardousValidTill = rawQuery.getString(10);
                licence.hillValidTill = rawQuery.getString(11);
                licence.vehicleClass = rawQuery.getString(12);
                licence.classIssueDate = rawQuery.getString(13);
            } while (rawQuery.moveToNext());
        }
        // The cursor and helper are closed once all values are copied into strings, so the views
        // below need no open database.
        rawQuery.close();
        databaseHelper.close();
        // Copying the local record into the field makes it visible to the share dialog. Before
        // this line the field is still null.
        this.licence = licence;
        textPersonsView1.setText(licence.currentStatus);
        textPersonsView2.setText(licence.name);
        textPersonsView3.setText(licence.dlNumber);
        textPersonsView4.setText(licence.dateOfIssue);
        // Joins class, class issue date, licence number and status. For class A, date D, number N
        // and status S, it shows "A:D&N : S".
        textPersonsView5.setText(licence.vehicleClass + ":" + licence.classIssueDate + "&" + licence.dlNumber + " : " + licence.currentStatus);
        textPersonsView6.setText(licence.transactionAt);
        textPersonsView7.setText(licence.dateOfBirth);
        // Shows a validity range as "from / to"; views 9 does the same for the transport dates.
        textPersonsView8.setText(licence.validityFrom + " / " + licence.validityTo);
        textPersonsView9.setText(licence.transportFrom + " / " + licence.transportTo);
        textPersonsView10.setText(licence.hazardousValidTill);
        textPersonsView11.setText(licence.hillValidTill);

        // The 50 dp banner is created after the views are filled and is added to its container
        // before it loads.
        bannerAdView = new AdView(this, getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);
        bannerAdView.setAdListener(new BannerAdListener(this));
        LinearLayout adContainer = findViewById(R.id.banner_container_personinfo);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy; each was created in onCreate.
        bannerAdView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
