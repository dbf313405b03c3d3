// Stands in for the maker's base library (com.u1city.module.common.EasyJson).
package com.u1city.module.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * JsonParser with a parse mode: type 1 hands nested arrays and objects to the bean as their
 * JSON text (for String fields such as modularDataList).
 */
public class EasyJson<T> extends JsonParser<T> {
    private int parseType;

    public void setParseType(int parseType) {
        this.parseType = parseType;
    }

    @Override
    public T parseObject(String json, Class<? extends T> cls) {
        if (parseType != 1 || json == null || json.trim().length() == 0) {
            return super.parseObject(json, cls);
        }
        JSONObject object = JSON.parseObject(json);
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            if (entry.getValue() instanceof JSON) {
                entry.setValue(((JSON) entry.getValue()).toJSONString());
            }
        }
        return object.toJavaObject(cls);
    }
}
