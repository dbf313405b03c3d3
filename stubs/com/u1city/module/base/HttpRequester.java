// Stands in for the maker's base library (com.u1city.module.base.HttpRequester).
package com.u1city.module.base;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.u1city.module.common.RequestCallBack;
import com.u1city.module.common.ResponseListener;
import com.u1city.module.util.EncryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Posts {"Method":"EasySupport.X","Params":{...}} as JSON with Volley and hands the answer to
 * the listener (on the main thread). "Sign" is the lowercase hex MD5 of the method, "&" and the
 * sorted "key=value" pairs present when signing, joined by "&".
 */
public class HttpRequester {
    private static final String SIGN = "Sign";
    private final RequestQueue queue;

    public HttpRequester(Context context) {
        queue = Volley.newRequestQueue(context);
    }

    /** Signs the whole body, then sends it. */
    public void post(String url, String method, JSONObject body, ResponseListener listener) {
        try {
            sign(body, method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postSigned(url, method, body, listener);
    }

    /** Sends a body as it is (signed before by sign()). */
    public void postSigned(String url, String method, JSONObject body, ResponseListener listener) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("Method", method);
            envelope.put("Params", body);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url, envelope, listener, listener);
        // No retries: a submit must not be sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        request.setTag(listener instanceof RequestCallBack ? ((RequestCallBack) listener).getRequestTag() : listener);
        queue.add(request);
    }

    public void postParams(String url, String method, Map<String, String> params, ResponseListener listener) {
        postSigned(url, method, new JSONObject(params), listener);
    }

    public void request(String url, String method, JSONObject body, RequestCallBack callBack) {
        post(url, method, body, callBack);
    }

    public void requestSigned(String url, String method, JSONObject body, RequestCallBack callBack) {
        postSigned(url, method, body, callBack);
    }

    public void requestParams(String url, String method, Map<String, String> params, RequestCallBack callBack) {
        postParams(url, method, params, callBack);
    }

    public void sign(JSONObject body, String method) throws JSONException {
        List<String> pairs = new ArrayList<String>();
        Iterator<String> keys = body.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!SIGN.equals(key)) {
                pairs.add(key + "=" + body.opt(key));
            }
        }
        body.put(SIGN, digest(method, pairs));
    }

    public void signParams(Map<String, String> params, String method) {
        List<String> pairs = new ArrayList<String>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!SIGN.equals(entry.getKey())) {
                pairs.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        params.put(SIGN, digest(method, pairs));
    }

    public void cancel(Object tag) {
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    private static String digest(String method, List<String> pairs) {
        Collections.sort(pairs);
        StringBuilder text = new StringBuilder(method);
        for (String pair : pairs) {
            text.append('&').append(pair);
        }
        return EncryptUtils.encrypt(text.toString());
    }
}
