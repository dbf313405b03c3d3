// Stands in for the maker's base library: the shared typed dispatch of its callbacks.
package com.u1city.module.common;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.android.volley.VolleyError;
import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.ToastUtils;

import org.json.JSONObject;

/**
 * Wraps each answer in the result type R: success goes to onResult, any other code to
 * onError(R), transport errors to onFailure (codes: see RequestCallBack).
 */
public abstract class ResultCallback<R extends ApiResult> extends RequestCallBack {

    ResultCallback(Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }

    ResultCallback(Fragment fragment, boolean showLoading) {
        super(fragment, showLoading);
    }

    abstract R wrap(JSONObject response);

    @Override
    public void onSuccess(JSONObject response) {
        R result = wrap(response);
        if (!result.isSuccess()) {
            onError(result);
            return;
        }
        try {
            onResult(result);
        } catch (Exception e) {
            LogUtil.e("RequestCallBack", "onResult failed: " + e);
            onError(1);
        }
    }

    @Override
    public void onFailure(VolleyError error) {
        if (isToastErrorEnabled()) {
            toast(ToastUtils.REQUEST_FAILED);
        }
        onError(0);
    }

    public void onResult(R result) throws Exception {
    }

    public void onError(R result) {
        if (isMsgToastEnabled()) {
            toast(result.getMessage());
        }
        onError(NumberUtil.toInt(result.getCode()));
    }

    public void onError(int code) {
    }
}
