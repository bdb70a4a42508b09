package app.licence.data;

import com.rto.common.OwnerDetails;

/**
 * A saved owner record, as AppDatabaseHelper reads it back: the looked-up owner's values.
 */
public class LicenceRecord extends OwnerDetails {
}
