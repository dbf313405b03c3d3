// Stands in for the maker's base library (com.u1city.module.common.JsonParser).
package com.u1city.module.common;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds JSON text to model beans with fastjson (setters run; numbers go into String setters).
 */
public class JsonParser<T> {

    /** The beans of a JSON array; empty for empty text. */
    @SuppressWarnings("unchecked")
    public List<T> parseList(String json, Class<? extends T> cls) {
        if (json == null || json.trim().length() == 0) {
            return new ArrayList<T>();
        }
        return (List<T>) JSON.parseArray(json, cls);
    }

    /** The bean of a JSON object; null for empty text. */
    public T parseObject(String json, Class<? extends T> cls) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        return JSON.parseObject(json, cls);
    }

    public T fromJson(String json, Class<? extends T> cls) {
        return parseObject(json, cls);
    }
}
