/*
 * Refund-account screen for one refund. On load it shows the account record the server returns for
 * the type and money_id extras. The save button builds an Alipay account from the two inputs,
 * checks it, submits it for that money_id and finishes with result 1.
 */
package app.zalletix.activity;

import android.view.View;
import android.widget.EditText;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.laidianyi.util.RefundAccountUtil;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.RefundAccountModel;
import com.u1city.module.util.ToastUtils;

/**
 * Refund account of a refund (extras type, money_id): shows what the server holds for it and saves
 * the Alipay account with its real name.
 */
public class RefundAccountActivity extends PlainScreenActivity {

    /**
     * Kept from the extra because the save request needs it after loading.
     */
    private String moneyId;
    private EditText accountEt;
    private EditText realNameEt;

    public RefundAccountActivity() {
        super("退款账户", "保存");
    }

    @Override
    public void initView() {
        super.initView();
        accountEt = (EditText) findViewById(R.id.et_input);
        accountEt.setVisibility(View.VISIBLE);
        accountEt.setHint("支付宝账号");
        realNameEt = (EditText) findViewById(R.id.et_real_name);
        realNameEt.setVisibility(View.VISIBLE);
        realNameEt.setHint("真实姓名");
    }

    @Override
    public void initData() {
        super.initData();
        int type = getIntent().getIntExtra("type", 0);
        moneyId = getIntent().getStringExtra("money_id");
        EasySupportApi.getInstance().getNewCustomerRefundAccount(AppSession.customer.getCustomerId() + "", type, moneyId, "", showRecord());
    }

    @Override
    void onAction() {
        RefundAccountModel account = new RefundAccountModel();
        // The account type is set before the check, since the check is given the whole model.
        account.setAccountType(1);
        account.setAlipayAccount(accountEt.getText().toString().trim());
        account.setAlipayRealName(realNameEt.getText().toString().trim());
        // When the check says the account still needs filling in, the screen stays open and
        // nothing is sent.
        if (RefundAccountUtil.shouldImproveAccount(account)) {
            ToastUtils.show(this, "请填写支付宝账号和真实姓名");
            return;
        }
        EasySupportApi.getInstance().submitRefundAccountByMoneyId(AppSession.customer.getCustomerId() + "", "", moneyId, account,
                finishOnSubmit("保存成功"));
    }
}
