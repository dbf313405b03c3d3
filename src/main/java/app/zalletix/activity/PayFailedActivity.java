package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.util.RefundNavigator;

/**
 * A payment that failed: the amount refunded (extra Payment) and the way to the refund account.
 */
public class PayFailedActivity extends RealBaseActivity implements View.OnClickListener {

    private int moneyId;// 退款单ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_action, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("支付失败");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        TextView accountBtn = (TextView) findViewById(R.id.bt_action);
        accountBtn.setText("完善退款账户");
        accountBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        moneyId = getIntent().getIntExtra("money_id", 0);
        ((TextView) findViewById(R.id.tv_content)).setText("支付失败，退款金额：¥" + getIntent().getStringExtra("Payment"));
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
