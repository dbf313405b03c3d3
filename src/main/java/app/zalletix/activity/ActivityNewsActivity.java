/*
 * Lists the store's activity news as plain text. On data load it asks the server for the
 * customer's list under the guide model's business id and prints each item's title and creation
 * time. When the opener asked for it, it also tells the home page to refresh.
 */
package app.zalletix.activity;

import android.content.Intent;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

/**
 * The store's activities and news.
 */
public class ActivityNewsActivity extends PlainScreenActivity {

    public ActivityNewsActivity() {
        super("活动资讯");
    }

    @Override
    public void initData() {
        super.initData();
        // Read once here and captured as final for the callback; a missing extra leaves it false,
        // so no broadcast is sent.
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
}
