// Stand-in for the u1city base library's pull-to-refresh wrapper (com.u1city.module.pulltorefresh).
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A vertical LinearLayout holding a progress header and the refreshable view. Dragging down at
 * the top refreshes, dragging up at the end asks for more (as the mode allows).
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean canPullStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean canPullEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Pull-down asks for a refresh, pull-up (or reaching the end) for more. */
    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private final V refreshableView;
    private final ProgressBar header;
    private final int touchSlop;
    private Mode mode = Mode.BOTH;
    private boolean refreshing;
    private boolean loadingMore;
    private OnRefreshListener listener;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        LayoutParams headerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(header, headerParams);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract V createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final V getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing || loadingMore;
    }

    /** Shows the refresh state and calls the listener's pull-down hook (posted). */
    public void setRefreshing(boolean doScroll) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        onRefreshStarted();
        post(() -> {
            if (listener != null) {
                listener.onPullDownToRefresh();
            }
        });
    }

    /** Marks the view busy and calls the listener's pull-up hook (posted). */
    protected void loadMore() {
        if (isRefreshing() || listener == null) {
            return;
        }
        loadingMore = true;
        post(() -> listener.onPullUpToRefresh());
    }

    protected void onRefreshStarted() {
    }

    public void onRefreshComplete() {
        refreshing = false;
        loadingMore = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !isRefreshing()) {
            float dy = event.getY() - downY;
            return dy > touchSlop && mode.canPullStart() && isReadyForPullStart()
                    || dy < -touchSlop && mode.canPullEnd() && isReadyForPullEnd();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > touchSlop * 4 && mode.canPullStart()) {
                setRefreshing(true);
            } else if (dy < -touchSlop * 4 && mode.canPullEnd()) {
                loadMore();
            }
        }
        return true;
    }
}
