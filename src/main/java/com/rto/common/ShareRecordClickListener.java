/*
 * Builds a plain-text ACTION_SEND intent from a saved record and opens the system chooser titled
 * "Share via". No confirmation is asked first.
 */
package com.rto.common;

import android.content.Intent;
import android.view.View;

import com.mimelin.rtovehicledrivinglicencestatuscheck.OnlineRcBookDetailsActivity;

import app.licence.data.LicenceRecord;

/**
 * Shares a saved record's values as plain text through the app chooser.
 */
public class ShareRecordClickListener implements View.OnClickListener {
    public OnlineRcBookDetailsActivity.OwnerAdapter adapter;
    public LicenceRecord record;

    public ShareRecordClickListener(OnlineRcBookDetailsActivity.OwnerAdapter adapter, LicenceRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Each label is followed by a newline and its value; for example, ownerName "Owner 1"
        // yields "Owner Name :- \nOwner 1\n…". A null field prints as "null".
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Owner Name :- \n" + record.ownerName + "\nRegistration No :- \n" + record.registrationNo + "\nRegistration Date :- \n" + record.registrationDate + "\nChassis No :-\n" + record.chassisNo + "\nEngine No :-\n" + record.engineNo + "\nVehicle Class :-\n" + record.vehicleClass + "\nFule Type\n" + record.fuelType + "\nMaker/Model :-\n" + record.makerModel + "\nAuthorityRto :-\n" + record.authorityRto);
        adapter.context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
