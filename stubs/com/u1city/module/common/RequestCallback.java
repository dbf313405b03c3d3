// Stands in for the maker's base library (com.u1city.module.common.RequestCallback).
package com.u1city.module.common;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.json.JSONObject;

/**
 * Callback whose answers arrive as ApiResult.
 */
public class RequestCallback extends ResultCallback<ApiResult> {

    public RequestCallback(Activity activity) {
        super(activity, false);
    }

    public RequestCallback(Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }

    public RequestCallback(Fragment fragment) {
        super(fragment, false);
    }

    public RequestCallback(Fragment fragment, boolean showLoading) {
        super(fragment, showLoading);
    }

    @Override
    ApiResult wrap(JSONObject response) {
        return new ApiResult(response);
    }
}
