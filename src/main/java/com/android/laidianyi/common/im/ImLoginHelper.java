/*
 * Logs the ImManager singleton in with the imUserId and imPassword from a login answer, then
 * raises the re-init flag. If either field is missing, the exception is logged and the flag stays
 * as it was.
 */
package com.android.laidianyi.common.im;

import app.zalletix.a15630.App;

import com.android.laidianyi.util.HomeDataCache;
import com.u1city.module.common.ResponseAnalysis;

/**
 * Logs into IM with the account in the login answer.
 */
public class ImLoginHelper {

    public static void loginIm(ResponseAnalysis result) {
        try {
            ImManager.getInstance().login(result.getString("imUserId"), result.getString("imPassword"), App.getContext());
            // A new login restarts IM when the home page opens.
            HomeDataCache.setReInitIm(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
