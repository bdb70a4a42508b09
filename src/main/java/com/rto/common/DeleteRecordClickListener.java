/*
 * Deletes every Owners row with the record's id, removes the record from adapter.owners and
 * refreshes the list. The list removal uses equals, which OwnerDetails does not override, so the
 * record must be the very instance held in the list.
 */
package com.rto.common;

import android.view.View;

import com.mimelin.rtovehicledrivinglicencestatuscheck.OnlineRcBookDetailsActivity;

import app.licence.core.db.AppDatabaseHelper;
import app.licence.data.LicenceRecord;

/**
 * Removes a saved record from the database and from the adapter's list.
 */
public class DeleteRecordClickListener implements View.OnClickListener {
    public OnlineRcBookDetailsActivity.OwnerAdapter adapter;
    public LicenceRecord record;

    public DeleteRecordClickListener(OnlineRcBookDetailsActivity.OwnerAdapter adapter, LicenceRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        new AppDatabaseHelper(adapter.context).deleteRecord(record.id);
        adapter.owners.remove(record);
        adapter.notifyDataSetChanged();
    }
}
