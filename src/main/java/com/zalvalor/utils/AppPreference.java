/*
 * Static wrappers over one private SharedPreferences file, fetched anew on each call. Reads fall
 * back to "", false or 0 for a missing key. Writes use apply(), which updates the in-memory values
 * at once and saves to disk in the background.
 */
package com.zalvalor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file. A missing string reads as "".
 */
public class AppPreference {
    private static final String NAME = "app_preferences";

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void setStringPreference(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntegerPreference(Context context, String key) {
        return preferences(context).getInt(key, 0);
    }

    public static void setIntegerPreference(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static double getDoublePreference(Context context, String key) {
        // A double is stored as the long holding its raw bits, so a missing key reads as 0.0. A
        // key written as an int or a string throws ClassCastException when read here.
        return Double.longBitsToDouble(preferences(context).getLong(key, 0));
    }

    public static void setDoublePreference(Context context, String key, double value) {
        preferences(context).edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public static void setLongPreference(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static void clearAllPreferences(Context context) {
        // Removes every key, including the login flag, the token and the saved device id, so
        // Helper.getDeviceId makes a new fallback id afterwards where it needs one.
        preferences(context).edit().clear().apply();
    }
}
