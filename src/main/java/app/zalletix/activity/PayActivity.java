/*
 * Balance payment screen: shows the order number and amount, and on confirm pays by the order's
 * tid from the account balance. On success it may broadcast an order-state refresh, then opens the
 * success screen with the displayed number. The isDetailToPay preference is a one-shot flag that
 * the opener sets and this screen consumes.
 */
package app.zalletix.activity;

import android.content.Intent;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.OrderModel;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.PreferencesUtil;
import com.u1city.module.util.StringUtils;

/**
 * Pays the given order (extra model_order) from the account balance, then shows the payment result.
 */
public class PayActivity extends PlainScreenActivity {

    private static final int PAY_TYPE_ACCOUNT = 1;// 余额支付
    private OrderModel order;
    private String orderNo;
    private boolean isDetailToPay;// opened from the order detail, which reloads once paid

    public PayActivity() {
        super("订单支付", "确认支付");
    }

    @Override
    public void initData() {
        super.initData();
        order = (OrderModel) getIntent().getSerializableExtra("model_order");
        // The number shown and passed on is the Taobao trade id when there is one, otherwise the
        // tid; the payment call itself always uses the tid.
        orderNo = StringUtils.isEmpty(order.getTaobaoTradeId()) ? order.getTid() : order.getTaobaoTradeId();
        isDetailToPay = PreferencesUtil.getInt(this, "isDetailToPay", 0) == 1;
        // Cleared right after reading, so a later payment opened from elsewhere does not
        // broadcast.
        PreferencesUtil.putInt(this, "isDetailToPay", 0);
        contentTv.setText("订单号：" + orderNo + "\n应付金额：¥" + order.getPayment());
    }

    @Override
    void onAction() {
        pay();
    }

    private void pay() {
        // A refusal (balance too low, payment time over) toasts the server's message.
        EasySupportApi.getInstance().submitPayOrderByOrderId(AppSession.customer.getCustomerId(), NumberUtil.toInt(order.getTid()),
                PAY_TYPE_ACCOUNT, new RequestCallback(this, true) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                if (isDetailToPay) {
                    sendBroadcast(new Intent("ACTION_ORDER_STATE_CHANGE_REFRESH"));
                }
                Intent intent = new Intent(PayActivity.this, PaySucceedActivity.class);
                intent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo);
                intent.putExtra("pageType", 0);
                PayActivity.this.startActivity(intent, true);
            }
        });
    }
}
