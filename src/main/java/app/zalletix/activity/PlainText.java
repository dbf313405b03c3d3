/*
 * Formats JSON answers as text for the plain screens. list walks an array under a key and joins
 * the chosen fields of each item, and record prints the top-level scalar members. Both return NONE
 * when nothing was written, parse errors included.
 */
package app.zalletix.activity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a server answer into plain text for the simple screens.
 */
class PlainText {

    static final String NONE = "暂无数据";

    /**
     * One line per item of the array under key in the result object: the given fields that are set.
     */
    static String list(String result, String key, String... fields) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray array = new JSONObject(result).optJSONArray(key);
            // A missing or non-array key leaves array null, so the loop does not run and the
            // result is NONE.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    // An item whose fields are all empty still adds a blank line, so the text is
                    // not empty and NONE is not used.
                    text.append(line(item, fields)).append('\n');
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.length() == 0 ? NONE : text.toString();
    }

    /**
     * One "key: value" line per plain value of the result object.
     */
    static String record(String result) {
        StringBuilder text = new StringBuilder();
        try {
            JSONObject json = new JSONObject(result);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                // Nested objects, arrays and JSON null are skipped; numbers and booleans print in
                // their string form.
                if (!(value instanceof JSONObject || value instanceof JSONArray || value == JSONObject.NULL)) {
                    text.append(key).append(": ").append(value).append('\n');
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.length() == 0 ? NONE : text.toString();
    }

    private static String line(JSONObject item, String... fields) {
        StringBuilder line = new StringBuilder();
        for (String field : fields) {
            // isNull covers both a missing and an explicit null field, which optString would print
            // as "null". Example: {"title":"Tea","price":null} with fields title and price gives
            // "Tea".
            String value = item.isNull(field) ? "" : item.optString(field);
            if (value.length() > 0) {
                line.append(line.length() > 0 ? "  " : "").append(value);
            }
        }
        return line.toString();
    }
}
