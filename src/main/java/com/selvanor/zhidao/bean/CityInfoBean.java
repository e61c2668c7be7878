/*
 * Holds a reverse geocode reply in three levels: status and info at the top, then regeocode, then
 * addressComponent with its district. Any getter returns null if its field was never set, so
 * reading the district needs a check at each level.
 */
package com.selvanor.zhidao.bean;

/**
 * Reverse geocode reply (location to district). Status "1" is success, info the message.
 */
public class CityInfoBean {

    private String status;
    private String info;
    private RegeocodeBean regeocode;

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public RegeocodeBean getRegeocode() {
        return regeocode;
    }

    public static class RegeocodeBean {

        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    /**
     * Declared beside RegeocodeBean rather than inside it, though only RegeocodeBean refers to it.
     */
    public static class AddressComponentBean {

        private String district;

        public String getDistrict() {
            return district;
        }
    }
}
