/*
 * Gson fills these by JSON name; ownerList stays null when the answer lacks that field.
 */
package com.rto.common;

import java.util.ArrayList;

/**
 * Body of the vehicle API's answer: a status ("1" found, "0" otherwise), a message and the owners.
 */
public class VehicleResponse {
    public String status;
    public String message;
    public ArrayList<OwnerDetails> ownerList;
}
