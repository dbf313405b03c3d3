/*
 * Pops up a plain alert with the order's store pickup code as its message and one button that only
 * closes it.
 */
package com.android.laidianyi.common;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.zalletix.model.OrderModel;

/**
 * Shows the store pickup code of an order.
 */
public class CheckCodeShower {
    private Activity activity;

    public CheckCodeShower(Activity activity) {
        this.activity = activity;
    }

    public void showCheckCode(OrderModel order) {
        // A null code is shown as an empty message, so the dialog still opens.
        String code = order.getStorePickedUpCode();
        new AlertDialog.Builder(activity)
                .setTitle("提货码")
                .setMessage(code == null ? "" : code)
                .setPositiveButton("确定", null)
                .show();
    }
}
