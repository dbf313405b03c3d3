/*
 * Shows one refund record: the money_id extra and the customer id go to the lookup, and the
 * answer's scalar fields print as key: value lines.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Refund record (extra money_id).
 */
public class RefundOrderDetailActivity extends PlainScreenActivity {

    public RefundOrderDetailActivity() {
        super("退款详情");
    }

    @Override
    public void initData() {
        super.initData();
        String moneyId = getIntent().getStringExtra("money_id");
        EasySupportApi.getInstance().getRefundInfoByMoneyId(AppSession.customer.getCustomerId() + "", moneyId, showRecord());
    }
}
