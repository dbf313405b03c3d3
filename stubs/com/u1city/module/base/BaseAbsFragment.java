// Stand-in for the u1city base library's paged list fragment (com.u1city.module.base.BaseAbsFragment).
package com.u1city.module.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.util.NetUtil;

import java.util.List;

/**
 * A fragment showing one paged list: pull-down reloads page 1, reaching the end loads the
 * next page. indexPage is 1-based.
 */
public abstract class BaseAbsFragment<T extends PullToRefreshAdapterViewBase<?>> extends Fragment implements DataLoader {
    protected T pullToRefreshAdapterViewBase;
    protected int indexPage = 1;
    private View root;
    private BaseAdapter listAdapter;
    private int totalCount;
    private int loadedCount;
    private boolean drawDown = true;
    private boolean loadMoreEnabled;
    private FrameLayout footer;
    private boolean footerShown;
    private BroadcastReceiver receiver;
    private Context receiverContext;

    /**
     * Inflates the layout, finds its pull view and calls initView(); loads at once when
     * autoLoad is true. loadMore enables loading the next page at the end of the list.
     */
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutResId, boolean autoLoad, boolean loadMore) {
        root = inflater.inflate(layoutResId, container, false);
        loadMoreEnabled = loadMore;
        pullToRefreshAdapterViewBase = (T) BaseAbsActivity.findPullView(root);
        pullToRefreshAdapterViewBase.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh() {
                loadNextPage();
            }
        });
        if (pullToRefreshAdapterViewBase.getRefreshableView() instanceof ListView) {
            footer = new FrameLayout(inflater.getContext());
            ((ListView) pullToRefreshAdapterViewBase.getRefreshableView()).addFooterView(footer, null, false);
        }
        initView();
        if (autoLoad) {
            initData();
        }
        return root;
    }

    public void initView() {
    }

    public void onRefresh() {
        initData();
    }

    public void initData() {
        indexPage = 1;
        drawDown = true;
        if (NetUtil.isNetworkAvailable(getActivity())) {
            onDataPrepare(true);
        } else {
            onNetNotAvailable();
            // Whatever the screen does offline (e.g. replay a cache), the refresh ends here.
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    }

    private void loadNextPage() {
        if (!loadMoreEnabled || loadedCount >= totalCount) {
            pullToRefreshAdapterViewBase.onRefreshComplete();
            return;
        }
        drawDown = false;
        onDataPrepare(false);
    }

    /** Offline: a screen may replay its cache here; initData ends the refresh afterwards. */
    public void onNetNotAvailable() {
    }

    /** isDrawDown: true = reload from page 1, false = next page. */
    protected abstract void onDataPrepare(boolean isDrawDown);

    public abstract View onGetView(int position, View convertView, ViewGroup parent);

    public void initAdapter(BaseAdapter adapter) {
        listAdapter = adapter;
        pullToRefreshAdapterViewBase.setAdapter(adapter);
    }

    /** Takes in one loaded page, then ends the refresh. */
    public void executeOnLoadDataSuccess(List<?> list, int total, boolean isDrawDown) {
        loadedCount = BaseAbsActivity.addPage(listAdapter, list, loadedCount, isDrawDown);
        totalCount = total;
        indexPage++;
        pullToRefreshAdapterViewBase.onRefreshComplete();
        viewHandler();
    }

    public void executeOnLoadFinish() {
        pullToRefreshAdapterViewBase.onRefreshComplete();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    /** Shows the footer once every item is loaded. */
    protected void viewHandler() {
        footerShown = loadedCount >= totalCount;
        if (footer != null && footer.getChildCount() > 0) {
            footer.getChildAt(0).setVisibility(footerShown ? View.VISIBLE : View.GONE);
        }
    }

    public void setFooter(View view) {
        if (footer != null) {
            footer.removeAllViews();
            footer.addView(view);
            view.setVisibility(footerShown ? View.VISIBLE : View.GONE);
        }
    }

    public void setFooter(int layoutResId) {
        if (footer != null) {
            setFooter(LayoutInflater.from(getActivity()).inflate(layoutResId, footer, false));
        }
    }

    public void setFooterViewBgColor(int colorResId) {
        if (footer != null) {
            footer.setBackgroundColor(getResources().getColor(colorResId));
        }
    }

    public int getPageSize() {
        return 20;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public PullToRefreshBase<?> getPullToRefreshAdapterViewBase() {
        return pullToRefreshAdapterViewBase;
    }

    @Override
    public boolean isDrawDown() {
        return drawDown;
    }

    public View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }

    public void startActivity(Intent intent, boolean finishActivity) {
        startActivity(intent);
        if (finishActivity) {
            getActivity().finish();
        }
    }

    /** Registers a receiver at once (the fragment must be attached); broadcasts go to onReceiveBroadCast. */
    public void setIntentFilter(IntentFilter filter) {
        unregister();
        receiverContext = getActivity();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        receiverContext.registerReceiver(receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    private void unregister() {
        if (receiver != null) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }
}
