// Stands in for the maker's base library (com.u1city.module.util.FastClickAvoider).
package com.u1city.module.util;

import android.os.SystemClock;

public class FastClickAvoider {
    private static final long INTERVAL = 500;
    private long lastClick = -INTERVAL;

    /** True for a click within INTERVAL ms of the last accepted one. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
