// Stands in for the maker's base library (com.u1city.module.common.ResponseCallback).
package com.u1city.module.common;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.json.JSONObject;

/**
 * Callback whose answers arrive as JsonResult.
 */
public class ResponseCallback extends ResultCallback<JsonResult> {

    public ResponseCallback(Activity activity) {
        super(activity, false);
    }

    public ResponseCallback(Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }

    public ResponseCallback(Fragment fragment) {
        super(fragment, false);
    }

    public ResponseCallback(Fragment fragment, boolean showLoading) {
        super(fragment, showLoading);
    }

    @Override
    JsonResult wrap(JSONObject response) {
        return new JsonResult(response);
    }
}
