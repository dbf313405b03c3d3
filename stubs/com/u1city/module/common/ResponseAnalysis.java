// Stands in for the maker's base library (com.u1city.module.common.ResponseAnalysis).
package com.u1city.module.common;

import org.json.JSONObject;

/**
 * A server answer; see ApiResult.
 */
public class ResponseAnalysis extends ApiResult {

    public ResponseAnalysis(JSONObject json) {
        super(json);
    }
}
