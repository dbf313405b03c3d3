/*
 * Static helpers over the shared preferences file: a read-once IM re-init flag, the new-home flag
 * and JSON string, and the store id. Writes of the flag and store id go through StoreSettings, so
 * both classes use the same keys.
 */
package com.android.laidianyi.util;

import android.content.Context;

import app.zalletix.a15630.App;

/**
 * Home page flags and the new-home module list, kept in preferences.
 */
public class HomeDataCache {
    private static final String KEY_RE_INIT_IM = "imReInit";
    private static final String KEY_NEW_HOME_DATA = "newHomeData";

    /**
     * True once after setReInitIm(true); reading clears it.
     */
    public static boolean shouldReInitIm() {
        // Example: after setReInitIm(true), the first call returns true and writes false, so the
        // second call returns false.
        boolean reInit = StoreSettings.prefs(App.getContext()).getBoolean(KEY_RE_INIT_IM, false);
        if (reInit) {
            setReInitIm(false);
        }
        return reInit;
    }

    public static void setReInitIm(boolean reInit) {
        StoreSettings.prefs(App.getContext()).edit().putBoolean(KEY_RE_INIT_IM, reInit).commit();
    }

    public static void setNewHomeFlag(int flag) {
        StoreSettings.saveIsNewHome(flag);
    }

    public static int getNewHomeFlag() {
        // Reads the key that StoreSettings.saveIsNewHome writes, giving 0 if it was never saved.
        return StoreSettings.prefs(App.getContext()).getInt(StoreSettings.KEY_IS_NEW_HOME, 0);
    }

    public static void saveNewHomeData(String data) {
        StoreSettings.prefs(App.getContext()).edit().putString(KEY_NEW_HOME_DATA, data).commit();
    }

    public static String getNewHomeData() {
        // Returns an empty string rather than null before the first save.
        return StoreSettings.prefs(App.getContext()).getString(KEY_NEW_HOME_DATA, "");
    }

    public static void saveStoreId(Context context, int storeId) {
        StoreSettings.saveStoreId(context, storeId);
    }

    public static int getStoreId(Context context) {
        return StoreSettings.prefs(context).getInt(StoreSettings.KEY_STORE_ID, 0);
    }
}
