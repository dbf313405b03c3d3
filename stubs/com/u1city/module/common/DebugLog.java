// Stands in for the maker's base library (com.u1city.module.common.DebugLog).
package com.u1city.module.common;

import android.util.Log;

public class DebugLog extends LogUtil {

    public static void print(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
