package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Refund account of a refund (extras type, money_id).
 */
public class RefundAccountActivity extends PlainScreenActivity {

    public RefundAccountActivity() {
        super("退款账户");
    }

    @Override
    public void initData() {
        super.initData();
        int type = getIntent().getIntExtra("type", 0);
        String moneyId = getIntent().getStringExtra("money_id");
        EasySupportApi.getInstance().getNewCustomerRefundAccount(AppSession.customer.getCustomerId() + "", type, moneyId, "", showRecord());
    }
}
