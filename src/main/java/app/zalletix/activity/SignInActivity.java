package app.zalletix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.ToastUtils;

/**
 * Daily sign-in: the sign-in records and the sign-in button.
 */
public class SignInActivity extends PlainScreenActivity {

    public SignInActivity() {
        super("签到", R.layout.activity_plain_action);
    }

    @Override
    public void initView() {
        super.initView();
        TextView signBtn = (TextView) findViewById(R.id.bt_action);
        signBtn.setText("签到");
        signBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        EasySupportApi.getInstance().getCustomerSignPointList(AppSession.customer.getCustomerId(), new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), "signList", "signPointDate", "signTitle", "signPointNum"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.bt_action:
                // A second sign-in on one day is refused; the callback toasts the server's message.
                EasySupportApi.getInstance().submitCustomerSignPoint(AppSession.customer.getCustomerId(), new RequestCallback(this, true) {
                    @Override
                    public void onResult(ApiResult result) throws Exception {
                        ToastUtils.show(SignInActivity.this, "签到成功");
                        sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                        initData();
                    }
                });
                break;
            default:
                break;
        }
    }
}
