package com.android.laidianyi.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.u1city.module.util.DimensUtil;

/**
 * "Call this number?": the title shows the number; keep = call, confirm = close.
 */
public class CallConfirmDialog extends Dialog {
    private TextView titleView;
    private TextView keepButton;
    private TextView confirmButton;

    public CallConfirmDialog(Context context) {
        super(context, R.style.dialog_common);
        int pad = DimensUtil.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        confirmButton = ConfirmDialog.button(context, buttons, "取消", pad);
        keepButton = ConfirmDialog.button(context, buttons, "呼叫", pad);
        root.addView(buttons);
        setContentView(root);
    }

    public void setCustomTitle(String title) {
        titleView.setText(title);
    }

    public void setKeepListener(View.OnClickListener listener) {
        keepButton.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }
}
