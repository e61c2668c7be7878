/*
 * Holds the login reply: a token, an int merchant status with an optional reason, and the
 * merchant's submitted application as a nested bean. Only the nested bean is Serializable, so it
 * can be put into an Intent on its own while the reply as a whole cannot.
 */
package com.selvanor.zhidao.bean;

import java.io.Serializable;

/**
 * Login reply: the token, the merchant status (0 under review, 1 normal, 2 rejected with reason,
 * 3 must accept the terms) and the merchant's application.
 */
public class LoginInfoBean {

    /**
     * The token comes only from this reply; this class neither stores it nor checks it.
     */
    private String token;
    private int merchantStatus;
    /**
     * The reason is read together with merchantStatus. Nothing here forces it to be set only for
     * the rejected status.
     */
    private String reason;
    private MerchantInfoBean merchantInfo;

    public String getToken() {
        return token;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public String getReason() {
        return reason;
    }

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * This shares its simple name with the top-level bean.MerchantInfoBean, but it has different
     * fields, such as connectPerson and the licence and ID images. Code that uses both must
     * qualify them, as LoginInfoBean.MerchantInfoBean versus MerchantInfoBean.
     */
    public static class MerchantInfoBean implements Serializable {

        private String name;
        private String phone;
        private String openTime;
        private String closeTime;
        /**
         * The address is a single string. In the test's submission the place name and the detail
         * are joined as "place&detail", so any splitting is left to the reader.
         */
        private String address;
        private String connectPerson;
        private String phoneConnect;
        private String createTime;
        private String merchantType;
        private String typeId;
        /**
         * imgsJson is raw text. Turning it into a list of images is left to the caller.
         */
        private String imgsJson;
        private String busImg;
        private String busIdFront;
        private String busIdBack;
        private String province;
        private String city;
        private String district;
        /**
         * lat and lon are primitive doubles, so a reply without them gives 0.0 rather than null,
         * and 0.0 cannot be told apart from a real zero.
         */
        private double lat;
        private double lon;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getAddress() {
            return address;
        }

        public String getConnectPerson() {
            return connectPerson;
        }

        public String getPhoneConnect() {
            return phoneConnect;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMerchantType() {
            return merchantType;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getImgsJson() {
            return imgsJson;
        }

        public String getBusImg() {
            return busImg;
        }

        public String getBusIdFront() {
            return busIdFront;
        }

        public String getBusIdBack() {
            return busIdBack;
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
    }
}
