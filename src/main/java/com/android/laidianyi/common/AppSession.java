/*
 * Keeps the logged-in customer in two static fields that always point at the same object. reload
 * builds that object from StoreSettings preferences: a positive customer id and an optional guider
 * stored as JSON. saveCustomer writes the id and reloads, while saveGuide only writes, so a new
 * guider reaches the customer at the next reload. getDeviceId gives the device's ANDROID_ID or a
 * random id kept in the same preferences.
 */
package com.android.laidianyi.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import app.zalletix.a15630.App;

import com.alibaba.fastjson.JSON;
import com.android.laidianyi.util.StoreSettings;
import com.android.zalletix.model.GuideModel;

import java.util.UUID;

/**
 * The logged-in customer and the guider, kept in preferences and re-read by reload().
 */
public class AppSession {
    /**
     * Preference keys; reload and the save methods must use the same ones.
     */
    private static final String KEY_CUSTOMER_ID = "customerId";
    private static final String KEY_GUIDE = "customerGuide";
    private static final String KEY_HTML5_URL = "html5Url";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * Both names point at the same customer; null when logged out.
     */
    public static Customer customer;
    public static Customer customerInfo;

    public static class Customer {
        private int customerId;
        private GuideModel guideModel;

        Customer(int customerId, GuideModel guideModel) {
            this.customerId = customerId;
            this.guideModel = guideModel;
        }

        public int getCustomerId() {
            return customerId;
        }

        public GuideModel getGuideModel() {
            return guideModel;
        }
    }

    public static boolean isLogin() {
        return customer != null;
    }

    public static boolean isLoggedIn() {
        return customer != null;
    }

    /**
     * The fallback id is generated once and stored, so later calls return the same one for as long
     * as the preferences last.
     */
    public static String getDeviceId() {
        Context context = App.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() > 0) {
            return id;
        }
        SharedPreferences prefs = StoreSettings.prefs(context);
        id = prefs.getString(KEY_DEVICE_ID, "");
        if (id.length() == 0) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }

    public static void setHtml5Url(String url) {
        StoreSettings.prefs(App.getContext()).edit().putString(KEY_HTML5_URL, url).commit();
    }

    public static void reload(Context context) {
        SharedPreferences prefs = StoreSettings.prefs(context);
        int customerId = prefs.getInt(KEY_CUSTOMER_ID, 0);
        // Zero, the default for a missing key, or a negative id means logged out, so both fields
        // become null.
        if (customerId <= 0) {
            customer = customerInfo = null;
            return;
        }
        GuideModel guide = null;
        String text = prefs.getString(KEY_GUIDE, "");
        if (text.length() > 0) {
            guide = JSON.parseObject(text, GuideModel.class);
        }
        // A missing guider becomes an empty GuideModel, so getGuideModel is never null on a loaded
        // customer.
        customer = customerInfo = new Customer(customerId, guide != null ? guide : new GuideModel());
    }

    /**
     * Stores the guider that reload() hands out with the customer.
     */
    static void saveGuide(Context context, GuideModel guide) {
        // The guider is only written here; call saveCustomer or reload afterwards for the session
        // customer to carry it.
        StoreSettings.prefs(context).edit().putString(KEY_GUIDE, JSON.toJSONString(guide)).commit();
    }

    /**
     * Stores the customer after login and makes it the session's customer.
     */
    static void saveCustomer(Context context, int customerId) {
        // commit finishes the write before reload reads the id back.
        StoreSettings.prefs(context).edit().putInt(KEY_CUSTOMER_ID, customerId).commit();
        reload(context);
    }
}
