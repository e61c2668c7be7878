package com.selvanor.zhidao.bean;

import java.util.List;

/**
 * Geocode reply (address to location). Status "1" is success, info the message; each geocode
 * has its location "lng,lat" and area code.
 */
public class CityLocationBean {

    private String status;
    private String info;
    private List<GeocodesBean> geocodes;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<GeocodesBean> getGeocodes() {
        return geocodes;
    }

    public static class GeocodesBean {

        private String location;
        private String adcode;

        public String getLocation() {
            return location;
        }

        public String getAdcode() {
            return adcode;
        }
    }
}
