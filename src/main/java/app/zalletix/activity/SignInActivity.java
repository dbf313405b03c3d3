/*
 * Sign-in screen: loading fetches the sign-in records and prints date, title and points on each
 * line. The button submits a sign-in and, once it is accepted, refreshes the home page and reloads
 * the records.
 */
package app.zalletix.activity;

import android.content.Intent;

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
        super("签到", "签到");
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
    void onAction() {
        // A second sign-in on one day is refused; the callback toasts the server's message.
        EasySupportApi.getInstance().submitCustomerSignPoint(AppSession.customer.getCustomerId(), new RequestCallback(this, true) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                ToastUtils.show(SignInActivity.this, "签到成功");
                sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                // Calling initData again rebuilds the list in place rather than appending, since
                // setText replaces the text; super.initData runs again too.
                initData();
            }
        });
    }
}
