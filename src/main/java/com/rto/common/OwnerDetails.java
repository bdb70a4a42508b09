/*
 * Gson fills these fields by matching JSON names. Serializable lets an owner travel in an Intent
 * extra, and LicenceRecord reuses the same fields for saved rows.
 */
package com.rto.common;

import java.io.Serializable;

/**
 * One vehicle owner as the vehicle API returns it in VehicleResponse.ownerList.
 */
public class OwnerDetails implements Serializable {
    public String id;
    public String ownerName;
    public String registrationNo;
    public String makerModel;
    public String registrationDate;
    public String fuelType;
    public String vehicleClass;
    public String authorityRto;
    public String engineNo;
    public String chassisNo;
}
