/*
 * Owns the one SharedPreferences file behind the app's settings and writes the store id, the
 * business mobile and the new-home flag into it with synchronous commits.
 */
package com.android.laidianyi.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.a15630.App;

/**
 * Store values from the login answer.
 */
public class StoreSettings {
    static final String KEY_STORE_ID = "storeId";
    /**
     * Package-private, so HomeDataCache reads with the same keys these setters write.
     */
    static final String KEY_IS_NEW_HOME = "isNewHome";

    /**
     * The app's one preferences file (the same the u1city preference helpers use).
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("u1city_prefs", Context.MODE_PRIVATE);
    }

    public static void saveStoreId(Context context, int storeId) {
        prefs(context).edit().putInt(KEY_STORE_ID, storeId).commit();
    }

    public static void saveBusinessMobile(Context context, String mobile) {
        prefs(context).edit().putString("businessMobile", mobile).commit();
    }

    public static void saveIsNewHome(int isNewHome) {
        // Uses the App context, so no caller context is needed.
        prefs(App.getContext()).edit().putInt(KEY_IS_NEW_HOME, isNewHome).commit();
    }
}
