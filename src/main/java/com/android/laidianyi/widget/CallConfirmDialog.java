/*
 * A ConfirmDialog sized to its content, with the right button relabelled for calling.
 * setKeepListener binds the right button and setConfirmListener binds the left one, so "confirm"
 * here means the left button.
 */
package com.android.laidianyi.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * "Call this number?": the title shows the number; keep = call, confirm = close.
 */
public class CallConfirmDialog extends ConfirmDialog {

    public CallConfirmDialog(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        getRightButton().setText("呼叫");
    }

    public void setCustomTitle(String title) {
        getTitleView().setText(title);
    }

    public void setKeepListener(View.OnClickListener listener) {
        setRightButtonListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        setLeftButtonListener(listener);
    }
}
