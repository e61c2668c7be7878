/*
 * Saves and reads one string, the login token, in the app's private SharedPreferences. Each call
 * fetches the preferences again through Utils.getApp().
 */
package com.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.util.utilcode.util.Utils;

/**
 * 保存登录 token（SharedPreferences "token_sp"，键 "token"）。
 */
public class TokenSp {

    private static final String SP_NAME = "token_sp";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences getSp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() writes to disk in the background, but a read right after still sees the new value.
     */
    public static void setSpToken(String token) {
        getSp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getSpToken() {
        // Returns an empty string, not null, when no token has been saved.
        return getSp().getString(KEY_TOKEN, "");
    }
}
