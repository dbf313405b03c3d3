// Stands in for the maker's base library (com.u1city.module.common.LogUtil).
package com.u1city.module.common;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
