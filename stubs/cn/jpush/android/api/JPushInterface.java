/*
 * Stand-in for the JPush Android client API (cn.jpush.android.api.JPushInterface), which is not
 * served. There is no push service here: init opens no connection, and the alias is kept in this
 * app's SharedPreferences "jpush_stand_in" under the key "alias" (absent once deleted), where a
 * test can read it back.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String PREFS_NAME = "jpush_stand_in";
    public static final String KEY_ALIAS = "alias";

    public static void init(Context context) {
        // No push connection to open; the alias calls work on local preferences only.
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(KEY_ALIAS).apply();
    }
}
