// Stand-in for the u1city base library's dialog base (com.u1city.module.widget.BaseDialog).
package com.u1city.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    private final int layoutResId;

    public BaseDialog(Context context, int layoutResId, int themeResId) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
    }

    /** Sets the layout, then calls initView(). */
    public void init() {
        setContentView(layoutResId);
        initView();
    }

    public void initView() {
    }
}
