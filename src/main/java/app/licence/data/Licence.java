/*
 * Holds one row of table Licence as plain Strings, one field per column, in the same order as the
 * CREATE TABLE in AppDatabaseHelper.
 */
package app.licence.data;

/**
 * One row of table Licence.
 */
public class Licence {
    public String dlNumber;
    public String dateOfBirth;
    public String currentStatus;
    public String name;
    public String dateOfIssue;
    public String transactionAt;
    public String validityFrom;
    public String validityTo;
    public String transportFrom;
    public String transportTo;
    public String hazardousValidTill;
    public String hillValidTill;
    public String vehicleClass;
    public String classIssueDate;
}
