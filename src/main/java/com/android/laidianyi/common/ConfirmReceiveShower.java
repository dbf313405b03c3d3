/*
 * Asks in an alert whether an order has arrived and, on the positive button, hands the order's tid
 * to the listener. The listener is read when the button is tapped, so setting it after the dialog
 * is shown still works. With no listener set, the confirmation is dropped. Cancelling does
 * nothing.
 */
package com.android.laidianyi.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.zalletix.model.OrderModel;

/**
 * Asks to confirm the receipt of an order.
 */
public class ConfirmReceiveShower {
    private Activity activity;
    private OnConfirmListener onConfirmListener;

    public interface OnConfirmListener {
        void onConfirm(String orderId);
    }

    public ConfirmReceiveShower(Activity activity) {
        this.activity = activity;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void showConfirmReceive(final OrderModel order) {
        new AlertDialog.Builder(activity)
                .setMessage("确认已收到商品？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认收货", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirmListener != null) {
                            // The click handler holds on to the order passed in, and its tid is
                            // what the listener receives as orderId.
                            onConfirmListener.onConfirm(order.getTid());
                        }
                    }
                })
                .show();
    }
}
