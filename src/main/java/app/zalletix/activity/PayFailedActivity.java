package app.zalletix.activity;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.util.RefundNavigator;

/**
 * A payment that failed: the amount refunded (extra Payment) and the way to the refund account.
 */
public class PayFailedActivity extends PlainScreenActivity {

    private int moneyId;// 退款单ID

    public PayFailedActivity() {
        super("支付失败", R.layout.activity_plain_action);
    }

    @Override
    public void initView() {
        super.initView();
        TextView accountBtn = (TextView) findViewById(R.id.bt_action);
        accountBtn.setText("完善退款账户");
        accountBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        moneyId = getIntent().getIntExtra("money_id", 0);
        contentTv.setText("支付失败，退款金额：¥" + getIntent().getStringExtra("Payment"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.bt_action:
                RefundNavigator.openRefundAccount(this, 4, moneyId + "", true, true);
                break;
            default:
                break;
        }
    }
}
