// Stand-in for the u1city base library's pull-to-refresh list wrapper (com.u1city.module.pulltorefresh).
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/** Pull-to-refresh around an AbsListView; scrolling to the last item asks for more. */
public abstract class PullToRefreshAdapterViewBase<V extends AbsListView> extends PullToRefreshBase<V> {

    // Item count at which "more" was last asked for, so one end is reported once.
    private int lastEndCount = -1;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (total > 0 && first + visible >= total && total != lastEndCount && !isRefreshing()) {
                    lastEndCount = total;
                    loadMore();
                }
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    @Override
    protected void onRefreshStarted() {
        lastEndCount = -1;
    }

    @Override
    protected boolean isReadyForPullStart() {
        V list = getRefreshableView();
        View first = list.getChildAt(0);
        return first == null || list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        V list = getRefreshableView();
        View last = list.getChildAt(list.getChildCount() - 1);
        return last == null || list.getLastVisiblePosition() == list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
