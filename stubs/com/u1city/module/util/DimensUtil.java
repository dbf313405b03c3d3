// Stands in for the maker's base library (com.u1city.module.util.DimensUtil).
package com.u1city.module.util;

import android.content.Context;

public class DimensUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
