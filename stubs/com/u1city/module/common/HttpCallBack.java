// Stands in for the maker's base library (com.u1city.module.common.HttpCallBack).
package com.u1city.module.common;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.json.JSONObject;

/**
 * Callback whose answers arrive as HttpResult.
 */
public class HttpCallBack extends ResultCallback<HttpResult> {

    public HttpCallBack(Activity activity) {
        super(activity, false);
    }

    public HttpCallBack(Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }

    public HttpCallBack(Fragment fragment) {
        super(fragment, false);
    }

    public HttpCallBack(Fragment fragment, boolean showLoading) {
        super(fragment, showLoading);
    }

    @Override
    HttpResult wrap(JSONObject response) {
        return new HttpResult(response);
    }
}
