// Stands in for the maker's base library (com.u1city.module.common.HttpResult).
package com.u1city.module.common;

import org.json.JSONObject;

/**
 * A server answer; see ApiResult.
 */
public class HttpResult extends ApiResult {

    public HttpResult(JSONObject json) {
        super(json);
    }
}
