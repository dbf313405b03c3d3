/*
 * Guider station screen on a pull-to-refresh list. Each load asks for the guider's info at the
 * current page, a shared WayStationCallBack parses the answer and broadcasts, and the broadcast
 * handler reads the parsed data back from that callback. The header text is rebuilt every time,
 * while the dynamic rows are cleared on a pull-down and appended otherwise. The rows list backs
 * the ArrayAdapter directly, so changing it and then reporting success is what updates the list.
 */
package app.zalletix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.CashCouponModel;
import com.android.zalletix.model.CommentModel;
import com.android.zalletix.model.DarenDynamicModel;
import com.android.zalletix.model.GuideModel;
import com.android.zalletix.model.Newphotos;
import com.android.zalletix.model.WayStationCallBack;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The guider's station: a header with the guider, her coupons and albums, then her dynamics, page by page.
 */
public class WayStationActivity extends BaseAbsActivity<PullToRefreshListView> implements DataLoader, View.OnClickListener {

    /**
     * Shared by the request and the broadcast handler, it holds the last parsed page, so it must
     * be created in initView before any load.
     */
    private WayStationCallBack callBack;
    /**
     * Backing list of the adapter, changed in place so the adapter sees every change.
     */
    private List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private TextView headerTv;
    /**
     * One-shot: cleared once the first page arrives, so later pages do not broadcast again.
     */
    private boolean hasToCallRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_way_station, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("导购动态");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        hasToCallRefresh = getIntent().getBooleanExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
        headerTv = new TextView(this);
        headerTv.setPadding(24, 24, 24, 24);
        // Added before initAdapter, because older ListView versions reject a header added after
        // the adapter is set; false makes it unselectable.
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headerTv, null, false);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        initAdapter(adapter);
        callBack = new WayStationCallBack(this);
        callBack.setDataLoader(this);
        // The callback broadcasts once a page is parsed.
        setIntentFilter(new IntentFilter("ACTION_REFRESH_DYNAMIC_WELFARE"));
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        int guiderId = AppSession.customerInfo.getGuideModel().getGuiderId();
        // indexPage is the base class's page counter, so the same call serves both pull-down and
        // load-more.
        EasySupportApi.getInstance().getNewGuiderInfo(AppSession.customer.getCustomerId(), guiderId, indexPage, callBack);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        List<DarenDynamicModel> dynamics = callBack.getDarenDynamicsDataList();
        // Example: a pull-down with 3 dynamics replaces all rows with those 3, while a load-more
        // of 3 grows 10 rows to 13.
        if (isDrawDown()) {
            rows.clear();
        }
        for (int i = 0; i < dynamics.size(); i++) {
            // isTop is read from the first dynamic of the answer.
            rows.add(row(dynamics.get(i), i == 0 && callBack.isTop()));
        }
        showHeader();
        // Called only after the rows are built, so the refresh it causes shows the new content.
        executeOnLoadDataSuccess(dynamics, callBack.getDynamicsTotalCount(), isDrawDown());
        // The unread dynamics are read now: the home page reloads its counts.
        if (hasToCallRefresh) {
            hasToCallRefresh = false;
            sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
        }
    }

    private void showHeader() {
        GuideModel guide = callBack.getGuideModelData();
        // The nick and notice always come first, and the coupon and album lines follow in the
        // callback's order; e.g. two coupons give two 现金券 lines before the album total.
        StringBuilder text = new StringBuilder(guide.getGuiderNick()).append('\n').append(guide.getGuiderNotice());
        for (CashCouponModel coupon : callBack.getCashCoupons()) {
            text.append("\n现金券：").append(coupon.getTitle()).append("  ¥").append(coupon.getFaceValue());
        }
        text.append("\n相册（共").append(callBack.getPhotoAllTotal()).append("张）");
        for (Newphotos album : callBack.getNewPhotosDataList()) {
            text.append("\n").append(album.getAlbumDate()).append("  ").append(album.getTotal()).append("张");
        }
        headerTv.setText(text);
    }

    /**
     * Builds one row with no side effects: the optional top marker and title, then contents,
     * creation time, and one line per comment.
     */
    private static String row(DarenDynamicModel dynamic, boolean top) {
        StringBuilder text = new StringBuilder(top ? "[置顶] " : "").append(dynamic.getDynamicTitle())
                .append('\n').append(dynamic.getDynamicContents()).append('\n').append(dynamic.getCreated());
        for (CommentModel comment : dynamic.getCommentContentList()) {
            text.append('\n').append(comment.getCommentName()).append("：").append(comment.getCommentContent());
        }
        return text.toString();
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any click closes the screen.
        finishAnimation();
    }
}
