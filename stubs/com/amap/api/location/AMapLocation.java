// Stand-in for AMap's location SDK (com.amap.api.location, needs AMap's servers, a key and GPS): one fix or failure.
package com.amap.api.location;

public class AMapLocation {
    private final double latitude;
    private final double longitude;
    private final String district;
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(double latitude, double longitude, String district, int errorCode, String errorInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** District of the nearest place in the place data; empty when unknown. */
    public String getDistrict() {
        return district;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
