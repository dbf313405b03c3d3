package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.GuideModel;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

/**
 * Shopping cart of the customer's store.
 */
public class ShoppingCartActivity extends RealBaseActivity implements View.OnClickListener {

    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("购物车");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void initData() {
        super.initData();
        GuideModel guide = AppSession.customerInfo.getGuideModel();
        EasySupportApi.getInstance().getNewCartItemList(AppSession.customer.getCustomerId() + "", guide.getBusinessId(), guide.getStoreId(), "", new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), "cartItemList", "title", "price", "num"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
