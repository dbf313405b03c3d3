// Stand-in for the u1city base library's paged list screen (com.u1city.module.base.BaseAbsActivity).
package com.u1city.module.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshAdapterViewBase;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.util.NetUtil;

import java.util.List;

/**
 * A screen showing one paged list: pull-down reloads page 1, reaching the end loads the next
 * page. indexPage is 1-based. The layout holds one pull-to-refresh list view.
 */
public abstract class BaseAbsActivity<T extends PullToRefreshAdapterViewBase<?>> extends BaseActivity implements DataLoader {
    protected T pullToRefreshAdapterViewBase;
    protected int indexPage = 1;
    private BaseAdapter listAdapter;
    private int totalCount;
    private int loadedCount;
    private boolean drawDown = true;

    /** First pull-to-refresh list view in the tree. */
    static PullToRefreshAdapterViewBase<?> findPullView(View view) {
        if (view instanceof PullToRefreshAdapterViewBase) {
            return (PullToRefreshAdapterViewBase<?>) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PullToRefreshAdapterViewBase<?> found = findPullView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands one loaded page to the adapter (a U1BaseAdapter gets the items); returns the new loaded count. */
    static int addPage(BaseAdapter adapter, List<?> list, int loadedCount, boolean isDrawDown) {
        if (adapter instanceof U1BaseAdapter) {
            ((U1BaseAdapter<?>) adapter).addModels(list, isDrawDown);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int size = list == null ? 0 : list.size();
        return isDrawDown ? size : loadedCount + size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        super.initView();
        pullToRefreshAdapterViewBase = (T) findPullView(findViewById(android.R.id.content));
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
    }

    public void onRefresh() {
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        indexPage = 1;
        drawDown = true;
        if (NetUtil.isNetworkAvailable(this)) {
            onDataPrepare(true);
        } else {
            onNetNotAvailable();
            // Whatever the screen does offline (e.g. replay a cache), the refresh ends here.
            stopLoading();
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    }

    private void loadNextPage() {
        if (loadedCount >= totalCount) {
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
        loadedCount = addPage(listAdapter, list, loadedCount, isDrawDown);
        totalCount = total;
        indexPage++;
        pullToRefreshAdapterViewBase.onRefreshComplete();
        viewHandler();
    }

    public void executeOnLoadFinish() {
        stopLoading();
        pullToRefreshAdapterViewBase.onRefreshComplete();
    }

    /** Hook run after each loaded page. */
    protected void viewHandler() {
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
}
