/*
 * Stores launcher strings in SharedPreferences through a static context; every method reads it, so
 * init must run first.
 */
package com.veltevio.sdkf.util;

import android.content.Context;

/**
 * The launcher's stored strings, in SharedPreferences; a missing one reads as "".
 */
public final class PrefUtils {
    private static final String PREFS = "GPSDK";

    private static Context context;

    private PrefUtils() {
    }

    public static void init(Context context) {
        // Keeps the application context rather than the one passed, such as an activity.
        PrefUtils.context = context.getApplicationContext();
    }

    public static String getString(String key) {
        return getStringIn(PREFS, key);
    }

    public static String getStringOrDefault(String key, String def) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }

    public static String getStringIn(String file, String key) {
        // Reads from any named file; getString always reads the GPSDK file.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(String key, String value) {
        // commit writes before returning, blocking the calling thread.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value)
                .commit();
    }
}
