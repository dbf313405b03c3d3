// Stand-in for the u1city base library's pull-to-refresh staggered grid (com.u1city.module.pulltorefresh).
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

public class PullToRefreshStaggeredGridView extends PullToRefreshAdapterViewBase<StaggeredGridView> {

    public PullToRefreshStaggeredGridView(Context context) {
        super(context);
    }

    public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StaggeredGridView createRefreshableView(Context context) {
        return new StaggeredGridView(context);
    }
}
