// Stand-in for the AMap location SDK (com.amap.api:location): one location fix or error.
package com.amap.api.location;

/**
 * One fix: coordinates and address parts, or an error code (0 means success) with its text.
 */
public class AMapLocation {
    private int errorCode;
    private String errorInfo;
    private double longitude;
    private double latitude;
    private String district;
    private String street;
    private String streetNum;
    private String address;

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    AMapLocation(double longitude, double latitude, String district, String street, String streetNum, String address) {
        this.errorInfo = "success";
        this.longitude = longitude;
        this.latitude = latitude;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }
}
