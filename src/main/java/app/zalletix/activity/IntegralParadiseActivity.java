/*
 * Shows the customer's points: one server call returns both the available balance and the
 * exchangeable list, which is printed as title and points lines beneath the balance.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

/**
 * Points: the available points and what they can be exchanged for.
 */
public class IntegralParadiseActivity extends PlainScreenActivity {

    public IntegralParadiseActivity() {
        super("积分乐园");
    }

    @Override
    public void initData() {
        super.initData();
        EasySupportApi.getInstance().getPointExchangeList(AppSession.customer.getCustomerId(), 1, new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                // The list part falls back to PlainText.NONE when empty, so the balance line is
                // always followed by text.
                contentTv.setText("可用积分：" + result.getValue("availablePoint") + "\n"
                        + PlainText.list(result.getResult(), "availableExchageList", "title", "point"));
            }
        });
    }
}
