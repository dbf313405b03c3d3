/*
 * Copies the guiderImUserId string from a home answer into the ImManager singleton; any error is
 * logged and ignored, so a missing field never breaks the caller.
 */
package com.android.laidianyi.common.im;

import com.u1city.module.common.HttpResult;

/**
 * Takes the guider's IM account from the home answer.
 */
public class ImHelper {

    public static void updateFromResult(HttpResult result) {
        try {
            ImManager.getInstance().setGuiderUserId(result.getStringValue("guiderImUserId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
