package com.tordavex.car.unit;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordavex.car.base.Quareto;

/**
 * 应用的 SharedPreferences 读写
 */
public class SharedPreferencesUitl {

    private static final String NAME = "tordavex_car";

    private static SharedPreferences sp() {
        return Quareto.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getStringData(String key) {
        return sp().getString(key, "");
    }

    public static void saveLongValue(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLongData(String key) {
        return sp().getLong(key, 0L);
    }

    public static void saveBooleanData(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanData(String key) {
        return sp().getBoolean(key, false);
    }

    public static void deleteData(String key) {
        sp().edit().remove(key).apply();
    }
}
