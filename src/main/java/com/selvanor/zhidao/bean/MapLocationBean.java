/*
 * Holds a place picked on the map: a display name, an address line, the province, city and
 * district names, and coordinates. It is passed between screens as a Serializable extra; the test
 * returns one under "FINAL_PLACE". All fields are fixed at construction except the choose flag.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

/**
 * A chosen place: its name, address, area names and coordinates.
 */
public class MapLocationBean implements Serializable {

    private String name;
    private String location;
    private String province;
    private String city;
    private String district;
    private double lat;
    private double lon;
    /**
     * This flag is not set by the constructor, so every new instance starts unchosen until
     * setChoose is called.
     */
    private boolean choose;

    /**
     * The arguments are in the order name, address line, province, city, district, lat, lon. For
     * example, ("黄龙体育中心", "西湖区黄龙路1号", "浙江省", "杭州市", "西湖区", 30.27, 120.13) makes getName() return
     * the venue and getLocation() return the street address.
     */
    public MapLocationBean(String name, String location, String province, String city, String district, double lat, double lon) {
        this.name = name;
        this.location = location;
        this.province = province;
        this.city = city;
        this.district = district;
        this.lat = lat;
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * This is the only mutable state. Callers that mark one place as chosen must clear the others
     * themselves.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
