/*
 * Sends a global broadcast with ACTION_REFRESH_ORDER_LIST and an int "tab" extra, so receivers
 * registered for that action can reload the named list.
 */
package com.android.laidianyi.common;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the order lists to refresh.
 */
public class OrderBroadcaster {
    public static final String ACTION_REFRESH_ORDER_LIST = "ACTION_REFRESH_ORDER_LIST";

    /**
     * @param tab the list to refresh: 0 all, 1 awaiting payment, 3 awaiting receipt
     */
    public static void sendOrderChanged(Context context, int tab) {
        Intent intent = new Intent(ACTION_REFRESH_ORDER_LIST);
        intent.putExtra("tab", tab);
        context.sendBroadcast(intent);
    }
}
