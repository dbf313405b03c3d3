/*
 * Shows an order's express trace: the order_id extra and the customer id go to the express query,
 * and each entry prints as time, then description.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Logistics of an order (extra order_id): its express trace, newest first.
 */
public class LogisticsDetailActivity extends PlainScreenActivity {

    public LogisticsDetailActivity() {
        super("物流详情");
    }

    @Override
    public void initData() {
        super.initData();
        EasySupportApi.getInstance().getExpressInfoList(AppSession.customer.getCustomerId(), getIntent().getStringExtra("order_id"),
                showList("expressList", "expressTime", "expressInfo"));
    }
}
