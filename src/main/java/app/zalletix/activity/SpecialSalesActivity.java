package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

/**
 * Special sale: the promotion goods of the guider's store.
 */
public class SpecialSalesActivity extends RealBaseActivity implements View.OnClickListener {

    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("特卖专场");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        super.initData();
        int guiderId = AppSession.customerInfo.getGuideModel().getGuiderId();
        EasySupportApi.getInstance().getNewPromotionProductList(AppSession.customer.getCustomerId(), guiderId, 1, new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), "itemList", "title", "promotionPrice"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
