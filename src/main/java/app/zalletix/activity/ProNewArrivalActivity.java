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
 * New arrivals of the guider's store.
 */
public class ProNewArrivalActivity extends RealBaseActivity implements View.OnClickListener {

    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("新品上架");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        super.initData();
        int guiderId = AppSession.customerInfo.getGuideModel().getGuiderId();
        EasySupportApi.getInstance().getUpdateProductList(AppSession.customer.getCustomerId(), guiderId, 1, new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), "itemList", "title", "price"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
