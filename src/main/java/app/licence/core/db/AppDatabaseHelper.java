/*
 * Owns the SQLite file licence.db with two tables: Owners, filled by insertOwner and read back as
 * LicenceRecord objects, and Licence, which this class creates but never writes or reads. Each
 * call opens the database through the helper, which caches the open connection. Neither table has
 * a key, so the same id can be stored more than once.
 */
package app.licence.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.licence.data.LicenceRecord;

/**
 * The app's local database: the saved RC owner records, and table Licence, whose columns stand
 * in the order PersonsInformationDetailsActivity reads them.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "licence.db";
    public static final String TABLE_OWNERS = "Owners";

    public AppDatabaseHelper(Context context) {
        // Schema version 1. onCreate runs the first time the file is opened, and onUpgrade runs
        // only if this number is raised.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes the positions that getAllRecords reads by index; adding or
        // moving a column shifts every index after it.
        db.execSQL("CREATE TABLE " + TABLE_OWNERS + " (id TEXT, owner_name TEXT, registration_no TEXT,"
                + " maker_model TEXT, registration_date TEXT, fuel_type TEXT, vehicle_class TEXT,"
                + " authority_rto TEXT, engine_no TEXT, chassis_no TEXT)");
        db.execSQL("CREATE TABLE Licence (DL_No TEXT, Date_Of_Birth TEXT, Current_Status TEXT, Name TEXT,"
                + " Date_Of_Issue TEXT, Transaction_At TEXT, Validity_From TEXT, Validity_To TEXT,"
                + " Transport_From TEXT, Transport_To TEXT, Hazardous_Valid_Till TEXT, Hill_Valid_Till TEXT,"
                + " Vehicle_Class TEXT, Class_Issue_Date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertOwner(String id, String ownerName, String registrationNo, String makerModel,
                            String registrationDate, String fuelType, String vehicleClass,
                            String authorityRto, String engineNo, String chassisNo) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("owner_name", ownerName);
        values.put("registration_no", registrationNo);
        values.put("maker_model", makerModel);
        values.put("registration_date", registrationDate);
        values.put("fuel_type", fuelType);
        values.put("vehicle_class", vehicleClass);
        values.put("authority_rto", authorityRto);
        values.put("engine_no", engineNo);
        values.put("chassis_no", chassisNo);
        // insertOrThrow raises SQLException when the insert fails, instead of returning -1, so the
        // failure reaches the caller.
        getWritableDatabase().insertOrThrow(TABLE_OWNERS, null, values);
    }

    /**
     * Every saved owner record, oldest first.
     */
    public ArrayList<LicenceRecord> getAllRecords() {
        ArrayList<LicenceRecord> records = new ArrayList<>();
        // A null column list returns every column in table order, and sorting by rowid follows
        // insertion order. Try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE_OWNERS, null, null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                LicenceRecord record = new LicenceRecord();
                // Index 0 is id and index 9 is chassis_no, matching the CREATE TABLE order above.
                record.id = cursor.getString(0);
                record.ownerName = cursor.getString(1);
                record.registrationNo = cursor.getString(2);
                record.makerModel = cursor.getString(3);
                record.registrationDate = cursor.getString(4);
                record.fuelType = cursor.getString(5);
                record.vehicleClass = cursor.getString(6);
                record.authorityRto = cursor.getString(7);
                record.engineNo = cursor.getString(8);
                record.chassisNo = cursor.getString(9);
                records.add(record);
            }
        }
        return records;
    }

    public void deleteRecord(String id) {
        // Removes every row carrying this id, duplicates included. An id with no row deletes
        // nothing.
        getWritableDatabase().delete(TABLE_OWNERS, "id = ?", new String[]{id});
    }
}
