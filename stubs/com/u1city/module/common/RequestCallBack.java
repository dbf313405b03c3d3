// Stands in for the maker's base library (com.u1city.module.common.RequestCallBack).
package com.u1city.module.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.VolleyError;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ToastUtils;

import org.json.JSONObject;

/**
 * Base of all callbacks: holds the owner screen and the toast flags, and stops the owner's
 * loading indicator on every answer and error.
 * <p>
 * Codes passed to onError(int): 0 = transport error (no answer), 1 = the answer could not be
 * handled (onResult threw), otherwise the answer's Code as a number (1 = "001" refusal,
 * 2 = "002" payment failed, 3 = "003" order payment time-out, ...).
 * <p>
 * Anonymous subclasses call their screen's members unqualified, so this class keeps its state
 * private and its helpers package-private.
 */
public abstract class RequestCallBack implements ResponseListener {
    private final Activity ownerActivity;
    private final Fragment ownerFragment;
    private final boolean showLoading;
    private boolean loading;
    private boolean msgToast = true;
    private boolean toastError = true;

    public RequestCallBack(Activity activity) {
        this(activity, false);
    }

    public RequestCallBack(Activity activity, boolean showLoading) {
        this.ownerActivity = activity;
        this.ownerFragment = null;
        this.showLoading = showLoading;
    }

    public RequestCallBack(Fragment fragment) {
        this(fragment, false);
    }

    public RequestCallBack(Fragment fragment, boolean showLoading) {
        this.ownerActivity = null;
        this.ownerFragment = fragment;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(VolleyError error);

    @Override
    public void start() {
        Activity owner = owner();
        if (showLoading && !loading && owner instanceof BaseActivity) {
            loading = true;
            ((BaseActivity) owner).startLoading();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        stopOwnerLoading();
        onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        stopOwnerLoading();
        onFailure(error);
    }

    public void setEnableMsgToast(boolean enable) {
        msgToast = enable;
    }

    public void setEnableToastError(boolean enable) {
        toastError = enable;
    }

    /** The tag HttpRequester puts on this callback's requests: the owner screen, else the callback. */
    public Object getRequestTag() {
        return ownerActivity != null ? ownerActivity : ownerFragment != null ? ownerFragment : this;
    }

    boolean isMsgToastEnabled() {
        return msgToast;
    }

    boolean isToastErrorEnabled() {
        return toastError;
    }

    void toast(String text) {
        Context context = owner();
        if (context != null && text != null && text.length() > 0) {
            ToastUtils.show(context, text);
        }
    }

    private Activity owner() {
        return ownerFragment != null ? ownerFragment.getActivity() : ownerActivity;
    }

    private void stopOwnerLoading() {
        loading = false;
        Activity owner = owner();
        if (owner instanceof BaseActivity) {
            ((BaseActivity) owner).stopLoading();
        }
    }
}
