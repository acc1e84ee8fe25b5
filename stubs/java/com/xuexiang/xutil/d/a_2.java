// Stand-in for XUtil's SharedPreferences helper (com.xuexiang.xutil); not the real library.
package com.xuexiang.xutil.d;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class a_2 {

    /** The application's default SharedPreferences. */
    public static SharedPreferences a() {
        return PreferenceManager.getDefaultSharedPreferences(com.xuexiang.xutil.a_2.getContext());
    }

    public static String a(SharedPreferences sp, String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean a(SharedPreferences sp, String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static long a(SharedPreferences sp, String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /** Puts the value under the type it has, so the typed reads above find it. */
    public static boolean a(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        return editor.commit();
    }

    /** Removes the key. */
    public static boolean a(SharedPreferences sp, String key) {
        return sp.edit().remove(key).commit();
    }

    public static boolean b(SharedPreferences sp, String key, boolean value) {
        return sp.edit().putBoolean(key, value).commit();
    }
}
