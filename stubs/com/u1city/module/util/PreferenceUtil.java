// Stands in for the maker's base library (com.u1city.module.util.PreferenceUtil).
package com.u1city.module.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's one preference store; PreferencesUtil and PreferencesUtils use it too.
 */
public class PreferenceUtil {
    private static final String FILE = "u1city_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int dflt) {
        return prefs(context).getInt(key, dflt);
    }

    public static String getString(Context context, String key, String dflt) {
        return prefs(context).getString(key, dflt);
    }
}
