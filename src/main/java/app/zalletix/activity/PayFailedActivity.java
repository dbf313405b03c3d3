/*
 * Failed-payment screen: shows the refunded amount from the Payment extra, and its button opens
 * the refund-account screen for the money_id refund.
 */
package app.zalletix.activity;

import com.android.laidianyi.util.RefundNavigator;

/**
 * A payment that failed: the amount refunded (extra Payment) and the way to the refund account.
 */
public class PayFailedActivity extends PlainScreenActivity {

    private int moneyId;// 退款单ID

    public PayFailedActivity() {
        super("支付失败", "完善退款账户");
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives 0, which is still passed on as "0".
        moneyId = getIntent().getIntExtra("money_id", 0);
        contentTv.setText("支付失败，退款金额：¥" + getIntent().getStringExtra("Payment"));
    }

    @Override
    void onAction() {
        RefundNavigator.openRefundAccount(this, 4, moneyId + "", true, true);
    }
}
