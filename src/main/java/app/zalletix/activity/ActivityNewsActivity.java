package app.zalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

/**
 * The store's activities and news.
 */
public class ActivityNewsActivity extends RealBaseActivity implements View.OnClickListener {

    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("活动资讯");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        super.initData();
        final boolean hasToCallRefresh = getIntent().getBooleanExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
        String businessId = AppSession.customerInfo.getGuideModel().getBusinessId();
        EasySupportApi.getInstance().getActiveInfomationList(AppSession.customer.getCustomerId(), businessId, 1, 0, new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), "activeList", "title", "created"));
                // The unread news are read now: the home page reloads its counts.
                if (hasToCallRefresh) {
                    sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
