// Stands in for the maker's base library (com.u1city.module.common.ApiResult).
package com.u1city.module.common;

import com.u1city.module.util.NumberUtil;

import org.json.JSONObject;

/**
 * One server answer: {"Code":"000","Message":"...","Result":{...}}. Keyed getters read the keys
 * of Result and fall back to the top level; absent values read as "" or 0.
 */
public class ApiResult {
    private final JSONObject json;

    public ApiResult(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public String getCode() {
        return text(json.opt("Code"));
    }

    public String getStatus() {
        return getCode();
    }

    public String getMessage() {
        return text(json.opt("Message"));
    }

    public boolean isSuccess() {
        return "000".equals(getCode());
    }

    public boolean isFailure() {
        return "001".equals(getCode());
    }

    public boolean isOrderTimeout() {
        return "003".equals(getCode());
    }

    /** The Result payload as JSON text, "" when absent. */
    public String getResult() {
        return text(json.opt("Result"));
    }

    public String getValue(String key) {
        return text(opt(key));
    }

    public String getString(String key) {
        return getValue(key);
    }

    public String getStringValue(String key) {
        return getValue(key);
    }

    public int getInt(String key) {
        return (int) getDouble(key);
    }

    public int getIntValue(String key) {
        return getInt(key);
    }

    public double getDouble(String key) {
        Object value = opt(key);
        return value instanceof Number ? ((Number) value).doubleValue() : NumberUtil.toDouble(text(value));
    }

    private Object opt(String key) {
        Object result = json.opt("Result");
        if (result instanceof JSONObject && ((JSONObject) result).has(key)) {
            return ((JSONObject) result).opt(key);
        }
        return json.opt(key);
    }

    private static String text(Object value) {
        return value == null || value == JSONObject.NULL ? "" : value.toString();
    }
}
