/*
 * Holds the store's info reply: an int status and a nested merchant record. The record is filled
 * from outside. Its category id and its location (province, city, district, lat, lon) can also be
 * overwritten through setters, while name, address, hours, phone, images and shareIndex stay
 * read-only. Both classes are Serializable, so the record can be passed whole between screens and
 * then edited there.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

/**
 * The store's info: its status (0 under review) and the merchant's data.
 */
public class MerchantInfoBean implements Serializable {

    private int status;
    private MerchantBean merchant;

    public int getStatus() {
        return status;
    }

    public MerchantBean getMerchant() {
        return merchant;
    }

    /**
     * This record also holds typeName next to typeId. Since setTypeId does not touch typeName,
     * changing the category through the setter leaves the old name in place.
     */
    public static class MerchantBean implements Serializable {

        private String name;
        /**
         * A double, unlike the string-typed money and time fields elsewhere; an absent value reads
         * as 0.0.
         */
        private double shareIndex;
        private String address;
        private String typeName;
        private String typeId;
        /**
         * Images are kept as one JSON text; decoding it is up to the caller.
         */
        private String imgsJson;
        private String openTime;
        private String closeTime;
        private String phone;
        private String province;
        private String city;
        private String district;
        private double lat;
        private double lon;

        public String getName() {
            return name;
        }

        public double getShareIndex() {
            return shareIndex;
        }

        public String getAddress() {
            return address;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        /**
         * typeId is writable so a newly picked category id can replace the loaded one.
         */
        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getImgsJson() {
            return imgsJson;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        /**
         * The province, city and district setters are independent. Replacing one does not clear or
         * check the others, so all three, plus lat and lon, should be set together when a new
         * place is taken over.
         */
        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public double getLat() {
            return lat;
        }

        /**
         * Setting lat without lon, or the reverse, leaves a coordinate pair that mixes two places.
         */
        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
