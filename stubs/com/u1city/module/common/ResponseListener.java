// Stands in for the maker's base library (com.u1city.module.common.ResponseListener).
package com.u1city.module.common;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Receives one server answer (or the transport error) of a request.
 */
public interface ResponseListener extends Response.Listener<JSONObject>, Response.ErrorListener {

    /** Marks the request as begun; may be called more than once. */
    void start();
}
