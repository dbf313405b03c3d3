// Stands in for the maker's base library (com.u1city.module.common.JsonResult).
package com.u1city.module.common;

import org.json.JSONObject;

/**
 * A server answer; see ApiResult.
 */
public class JsonResult extends ApiResult {

    public JsonResult(JSONObject json) {
        super(json);
    }
}
