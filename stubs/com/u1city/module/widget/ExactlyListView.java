// Stand-in for the u1city base library's ExactlyListView: a ListView as tall as all its rows.
package com.u1city.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ExactlyListView extends ListView {

    public ExactlyListView(Context context) {
        super(context);
    }

    public ExactlyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured with unbounded height so it works inside a ScrollView.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
