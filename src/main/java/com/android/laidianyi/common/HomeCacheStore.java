/*
 * Persists the home page's header and goods JSON answers as strings in the shared preferences
 * file. It reads them back into a SparseArray keyed 0 and 1, skipping any answer that is empty or
 * fails to parse. One instance is kept per application context, and saving the guide is handed
 * straight to AppSession.
 */
package com.android.laidianyi.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.android.laidianyi.util.StoreSettings;
import com.android.zalletix.model.GuideModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the old home page's answers for offline use, and the guider for AppSession.
 */
public class HomeCacheStore {
    private static final String KEY_HEADER = "homeCacheHeader";
    private static final String KEY_GOODS = "homeCacheGoods";
    private static HomeCacheStore instance;
    private Context context;

    private HomeCacheStore(Context context) {
        // Holding the application context, not the caller's activity, keeps the static instance
        // from holding on to a screen.
        this.context = context.getApplicationContext();
    }

    public static HomeCacheStore getInstance(Context context) {
        // A store never outlives its application's context (each Robolectric test has a new one).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new HomeCacheStore(context);
        }
        return instance;
    }

    public void saveGuideModel(GuideModel guideModel) {
        AppSession.saveGuide(context, guideModel);
    }

    public void saveHomeCache(JSONObject header, JSONObject goods) {
        // A null answer is saved as an empty string, which getHomeCache then treats as absent;
        // commit writes synchronously.
        StoreSettings.prefs(context).edit()
                .putString(KEY_HEADER, header == null ? "" : header.toString())
                .putString(KEY_GOODS, goods == null ? "" : goods.toString())
                .commit();
    }

    /**
     * Key 0: the header answer, key 1: the goods answer; a missing one is absent.
     */
    public SparseArray<JSONObject> getHomeCache() {
        SharedPreferences prefs = StoreSettings.prefs(context);
        SparseArray<JSONObject> cache = new SparseArray<JSONObject>();
        put(cache, 0, prefs.getString(KEY_HEADER, ""));
        put(cache, 1, prefs.getString(KEY_GOODS, ""));
        return cache;
    }

    private void put(SparseArray<JSONObject> cache, int key, String text) {
        // Empty text means nothing or a null was saved, so the key is left out rather than mapped
        // to an empty object.
        if (text.length() == 0) {
            return;
        }
        try {
            cache.put(key, new JSONObject(text));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
