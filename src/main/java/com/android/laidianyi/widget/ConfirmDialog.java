/*
 * Builds a dialog in code with no layout file: a white vertical box holding a centred title and a
 * row of two equal-width buttons labelled for cancel and confirm. Callers reach the views through
 * the getters to change texts and attach click listeners. No listener is set by default, so a tap
 * does nothing until one is given.
 */
package com.android.laidianyi.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.u1city.module.util.DimensUtil;

/**
 * A confirm dialog of the given width: a title and a left and a right button.
 */
public class ConfirmDialog extends Dialog {
    private TextView titleView;
    private TextView leftButton;
    private TextView rightButton;

    public ConfirmDialog(Context context, int width) {
        super(context, R.style.dialog_common);
        // 16dp converted to pixels for the screen's density; the title gets twice this above and
        // below.
        int pad = DimensUtil.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = button(context, buttons, "取消", pad);
        rightButton = button(context, buttons, "确定", pad);
        root.addView(buttons);
        setContentView(root);
        // width may be a pixel value or a LayoutParams constant such as WRAP_CONTENT; the height
        // always wraps the content.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, LinearLayout parent, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        // A width of 0 with weight 1 makes the two buttons split the row evenly, whatever their
        // text.
        parent.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
