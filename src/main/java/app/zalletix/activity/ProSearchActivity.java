package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.NumberUtil;

/**
 * Searches the business's goods by keyword.
 */
public class ProSearchActivity extends RealBaseActivity implements View.OnClickListener {

    private EditText keywordEt;
    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_action, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        keywordEt = (EditText) findViewById(R.id.et_input);
        keywordEt.setVisibility(View.VISIBLE);
        keywordEt.setHint("搜索商品");
        TextView searchBtn = (TextView) findViewById(R.id.bt_action);
        searchBtn.setText("搜索");
        searchBtn.setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.bt_action:
                int businessId = NumberUtil.toInt(AppSession.customerInfo.getGuideModel().getBusinessId());
                String keyword = keywordEt.getText().toString().trim();
                EasySupportApi.getInstance().getUpdateSearchProductListByKeyword(AppSession.customer.getCustomerId() + "", businessId, keyword,
                        1, 20, 0, 0, 0, 0, new RequestCallback(this, true) {
                    @Override
                    public void onResult(ApiResult result) throws Exception {
                        contentTv.setText(PlainText.list(result.getResult(), "itemList", "title", "price"));
                    }
                });
                break;
            default:
                break;
        }
    }
}
