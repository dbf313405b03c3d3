/*
 * Finishes a sign-in from a JSON login answer. startTBaoAuth reads the customer id and the guide,
 * business and store fields, saves the guide to AppSession, and reports success or failure.
 * handleAuthResult takes such an id, saves the customer and replaces the given screen with
 * MainActivity.
 */
package com.android.laidianyi.common;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.activity.MainActivity;

import com.android.zalletix.model.GuideModel;

import org.json.JSONObject;

/**
 * Completes the login from the login answer (no outside sign-in SDK).
 */
public class TBaoAuthUtil {

    public interface TAuthCallBack {
        void onSucess(int customerId);

        void onFailure();
    }

    /**
     * Takes the customer and its guider, business and store from the answer's Result
     * (or its top level) and reports the customer id.
     */
    public static void startTBaoAuth(Activity activity, TAuthCallBack callBack, String guiderCode, JSONObject loginResponse,
                                     String mobile, String password, boolean isBind, String nick, String avatar) {
        // Both shapes give the same id: {"Result":{"customerId":7}} and {"customerId":7} each
        // yield 7.
        JSONObject result = loginResponse == null ? null : loginResponse.optJSONObject("Result");
        if (result == null) {
            result = loginResponse;
        }
        int customerId = result == null ? 0 : result.optInt("customerId");
        // A missing or non-numeric customerId reads as 0, so the failure callback fires and
        // nothing is saved.
        if (customerId <= 0) {
            callBack.onFailure();
            return;
        }
        // The opt calls turn missing guide fields into "" or 0, so a guide is always saved once
        // the id is valid.
        GuideModel guide = new GuideModel();
        guide.setBusinessId(result.optString("businessId"));
        guide.setBusinessName(result.optString("businessName"));
        guide.setGuiderId(result.optInt("guiderId"));
        guide.setGuiderNick(result.optString("guiderNick"));
        guide.setGuiderLogo(result.optString("guiderLogo"));
        guide.setStoreId(result.optString("storeId"));
        guide.setStoreName(result.optString("storeName"));
        AppSession.saveGuide(activity, guide);
        callBack.onSucess(customerId);
    }

    /**
     * Stores the session, opens the main screen and closes the login screen.
     */
    public static void handleAuthResult(int customerId, Activity activity, int type) {
        AppSession.saveCustomer(activity, customerId);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
