/*
 * Starts RcBookResultActivity from the adapter's context with the record as a Serializable extra
 * under OWNER_DETAILS_SEARCH_OBJ, the key that screen reads. The list itself is left unchanged.
 */
package com.rto.common;

import android.content.Intent;
import android.view.View;

import com.mimelin.rtovehicledrivinglicencestatuscheck.OnlineRcBookDetailsActivity;
import com.mimelin.rtovehicledrivinglicencestatuscheck.RcBookResultActivity;

import app.licence.data.LicenceRecord;

/**
 * Opens a saved record in RcBookResultActivity.
 */
public class OpenRecordClickListener implements View.OnClickListener {
    public OnlineRcBookDetailsActivity.OwnerAdapter adapter;
    public LicenceRecord record;

    public OpenRecordClickListener(OnlineRcBookDetailsActivity.OwnerAdapter adapter, LicenceRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, RcBookResultActivity.class);
        intent.putExtra("OWNER_DETAILS_SEARCH_OBJ", record);
        adapter.context.startActivity(intent);
    }
}
