/*
 * Refund request screen: shows the order number and paid amount from the serialized order extra
 * and takes a reason in the shared input field. The action button submits the request with the
 * extra's type, then toasts and finishes with result 1.
 */
package app.zalletix.activity;

import android.view.View;
import android.widget.EditText;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.OrderModel;
import com.android.zalletix.model.RefundAccountModel;

/**
 * Applies for a refund of an order (extra model_order).
 */
public class ApplyRefundActivity extends PlainScreenActivity {

    private int type;
    private OrderModel order;
    private EditText reasonEt;

    public ApplyRefundActivity() {
        super("申请退款", "提交申请");
    }

    @Override
    public void initView() {
        super.initView();
        reasonEt = (EditText) findViewById(R.id.et_input);
        reasonEt.setVisibility(View.VISIBLE);
        reasonEt.setHint("退款原因");
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to 0 when the opener passes no type; it is sent as a string with the request.
        type = getIntent().getIntExtra("type", 0);
        // Must be present: the setText below dereferences it without a check.
        order = (OrderModel) getIntent().getSerializableExtra("model_order");
        contentTv.setText("订单号：" + order.getTid() + "\n退款金额：¥" + order.getPayment());
    }

    @Override
    void onAction() {
        EasySupportApi.getInstance().submitApplyRefund(AppSession.customer.getCustomerId() + "", order.getTid(), "",
                reasonEt.getText().toString().trim(), type + "", order.getMoneyId(), new RefundAccountModel(), finishOnSubmit("申请已提交"));
    }
}
