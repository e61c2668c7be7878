package com.selvanor.zhidao;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.util.utilcode.util.Utils;

/**
 * The logged-in merchant's phone, hashed password and the payment voice switch.
 */
public class SpUserInfo {

    private static final String SP_NAME = "sp_user_info";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_PASS = "user_pass";
    private static final String KEY_VOICE = "voice_status";

    private static SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getSpUserPhone() {
        return getSp().getString(KEY_PHONE, "");
    }

    public static void setSpUserPhone(String phone) {
        getSp().edit().putString(KEY_PHONE, phone).apply();
    }

    /**
     * The password as the login sent it (already hashed).
     */
    public static String getSpUserPass() {
        return getSp().getString(KEY_PASS, "");
    }

    public static void setSpUserPass(String pass) {
        getSp().edit().putString(KEY_PASS, pass).apply();
    }

    /**
     * Payment announcements, on until the merchant turns them off.
     */
    public static boolean getVoiceStatus() {
        return getSp().getBoolean(KEY_VOICE, true);
    }

    public static void setVoiceStatus(boolean status) {
        getSp().edit().putBoolean(KEY_VOICE, status).apply();
    }
}
