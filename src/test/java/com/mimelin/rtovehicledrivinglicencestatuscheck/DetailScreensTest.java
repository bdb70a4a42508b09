/*
 * Robolectric tests that drive the owner details, saved-records list, RC result and licence
 * details screens through their intents and views. They check what the screens show, what they
 * store through AppDatabaseHelper and what their share buttons send. The helpers build an owner
 * from an id, read a TextView's text, launch screens with the extras they read, and carry the
 * share flow up to the chooser. The saved-row counts assume each test starts with an empty
 * database.
 */
package com.mimelin.rtovehicledrivinglicencestatuscheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rto.common.OwnerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import app.licence.core.db.AppDatabaseHelper;
import app.licence.data.LicenceRecord;

/**
 * Looked-up owner saved once, saved records listed, shared, deleted and opened; licence details.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * Every field derives from id; for example, id "2" gives "Owner 2", "2020-01-02" and "ENG2".
     * The date pattern only works for one-digit ids.
     */
    private static OwnerDetails owner(String id, String number) {
        OwnerDetails owner = new OwnerDetails();
        owner.id = id;
        owner.ownerName = "Owner " + id;
        owner.registrationNo = number;
        owner.makerModel = "Model " + id;
        owner.registrationDate = "2020-01-0" + id;
        owner.fuelType = "DIESEL";
        owner.vehicleClass = "LMV";
        owner.authorityRto = "RTO " + id;
        owner.engineNo = "ENG" + id;
        owner.chassisNo = "CHS" + id;
        return owner;
    }

    private static String text(Activity activity, int id) {
        // Searching the decor view finds any view in the window, not only those inside the content
        // layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Answers YES to the share confirmation and returns the shared text. */
    private static String shareText(Activity activity, int shareButton) {
        // The share button first opens a confirmation dialog. Its positive button is pressed, then
        // the main looper is idled so work posted by that click runs before the started activity
        // is read.
        activity.findViewById(shareButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The screen must share through a chooser, and the text sits in the intent wrapped inside
        // it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static Activity showOwner(OwnerDetails owner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookOwnerDetailsActivity.class);
        // RCBookOwnerDetailsActivity reads the owner from this extra and, as the tests below show,
        // saves it when created.
        intent.putExtra("OWNER_DETAILS_OBJ", owner);
        return Robolectric.buildActivity(RCBookOwnerDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void ownerDetailsShowsSavesOnceAndShares() {
        Activity details = showOwner(owner("1", "MH12AB1234"));
        assertEquals("Owner 1", text(details, R.id.textOwner_name));
        assertEquals("MH12AB1234", text(details, R.id.textVehicle_number));
        assertEquals("RTO 1", text(details, R.id.textRegistration_authority));
        assertEquals("CHS1", text(details, R.id.textChasis_number));
        // Opening the same owner a second time must not add a second row.
        showOwner(owner("1", "MH12AB1234"));
        List<LicenceRecord> saved = new AppDatabaseHelper(details).getAllRecords();
        assertEquals(1, saved.size());
        assertEquals("MH12AB1234", saved.get(0).registrationNo);

        String shared = shareText(details, R.id.imgshare_details);
        assertTrue(shared.contains("Owner 1") && shared.contains("MH12AB1234") && shared.contains("ENG1"));
    }

    @Test
    public void savedRecordsAreListedSharedDeletedAndOpened() {
        // Two owners opened in the details screen become the list's two rows, in the order they
        // were opened.
        showOwner(owner("1", "MH12AB1234"));
        showOwner(owner("2", "KA01MN4321"));
        OnlineRcBookDetailsActivity list = Robolectric.buildActivity(OnlineRcBookDetailsActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.rc_recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = recycler.findViewHolderForAdapterPosition(0);
        assertEquals("MH12AB1234", text(first.itemView, R.id.rc_number));
        assertEquals("Owner 1", text(first.itemView, R.id.rc_name_text));
        // rc_name shows the registration date.
        assertEquals("2020-01-01", text(first.itemView, R.id.rc_name));

        // Sharing from a list row starts the chooser directly, with no confirmation dialog.
        first.itemView.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("MH12AB1234"));

        // Delete removes the first record from both the activity's list and the database, leaving
        // the second.
        first.itemView.findViewById(R.id.img_delete).performClick();
        assertEquals(1, list.owners.size());
        assertEquals("KA01MN4321", list.owners.get(0).registrationNo);
        assertEquals(1, new AppDatabaseHelper(list).getAllRecords().size());

        // A fresh measure and layout makes the recycler bind its holders again after the delete,
        // so position 0 now holds the remaining record.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rccard).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(RcBookResultActivity.class.getName(), open.getComponent().getClassName());
        // The opened screen receives the record under OWNER_DETAILS_SEARCH_OBJ, read back as a
        // LicenceRecord.
        assertEquals("KA01MN4321", ((LicenceRecord) open.getSerializableExtra("OWNER_DETAILS_SEARCH_OBJ")).registrationNo);
    }

    @Test
    public void rcBookResultShowsTheRecordWithItsAuthority() {
        // Only some fields are set; the rest stay null, and the screen must still open.
        LicenceRecord record = new LicenceRecord();
        record.id = "7";
        record.ownerName = "Meera Nair";
        record.registrationNo = "KL07CD4455";
        record.authorityRto = "Kochi RTO";
        record.engineNo = "ENG7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcBookResultActivity.class);
        intent.putExtra("OWNER_DETAILS_SEARCH_OBJ", record);
        Activity result = Robolectric.buildActivity(RcBookResultActivity.class, intent).setup().get();
        assertEquals("Meera Nair", text(result, R.id.textowner));
        assertEquals("KL07CD4455", text(result, R.id.textvehicleno));
        assertEquals("Kochi RTO", text(result, R.id.textregistrauthority));
        // The share text labels the authority as AuthorityRto, the same label
        // ShareRecordClickListener uses.
        assertTrue(shareText(result, R.id.imgshare).contains("AuthorityRto :-\nKochi RTO"));
        result.findViewById(R.id.btnback).performClick();
        assertTrue(result.isFinishing());
    }

    private static Activity showLicence(String dlNumber) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonsInformationDetailsActivity.class);
        // The licence screen looks up its row by the dl_no extra.
        intent.putExtra("dl_no", dlNumber);
        return Robolectric.buildActivity(PersonsInformationDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void licenceDetailsShowTheRowOfItsNumberAndShareIt() {
        ContentValues row = new ContentValues();
        String[] columns = {"DL_No", "Date_Of_Birth", "Current_Status", "Name", "Date_Of_Issue", "Transaction_At",
                "Validity_From", "Validity_To", "Transport_From", "Transport_To", "Hazardous_Valid_Till",
                "Hill_Valid_Till", "Vehicle_Class", "Class_Issue_Date"};
        // Each column first gets its own lower-case name as its value, so any text on screen
        // reveals its source column; for example, Hill_Valid_Till shows as hill_valid_till.
        for (String column : columns) {
            row.put(column, column.toLowerCase());
        }
        row.put("DL_No", "MH1220190001234");
        row.put("Current_Status", "ACTIVE");
        row.put("Name", "Sunil Rao");
        row.put("Vehicle_Class", "LMV");
        // The row is written straight into table Licence, since AppDatabaseHelper has no method
        // that inserts there.
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Licence", null, row);

        Activity details = showLicence("MH1220190001234");
        assertEquals("ACTIVE", text(details, R.id.tvname2));
        assertEquals("Sunil Rao", text(details, R.id.tvname4));
        assertEquals("MH1220190001234", text(details, R.id.tvname6));
        // tvname10 joins vehicle class, class issue date, DL number and status in the form
        // class:date&number : status.
        assertEquals("LMV:class_issue_date&MH1220190001234 : ACTIVE", text(details, R.id.tvname10));
        assertEquals("validity_from / validity_to", text(details, R.id.tvname16));
        assertEquals("hill_valid_till", text(details, R.id.tvname22));
        String shared = shareText(details, R.id.sharedata);
        assertTrue(shared.contains("ACTIVE") && shared.contains("Sunil Rao") && shared.contains("hill_valid_till"));
        assertTrue(shared.contains("Date Of Issue :-\ndate_of_issue\n"));

        // A number with no row leaves the name empty, and the validity line prints both missing
        // values as null.
        Activity unknown = showLicence("XX0000");
        assertEquals("", text(unknown, R.id.tvname4));
        assertEquals("null / null", text(unknown, R.id.tvname16));
    }
}
