/*
 * Keyword search: the action button sends the trimmed keyword with the customer and business ids,
 * then shows each matching item's title and price in place of the previous text.
 */
package app.zalletix.activity;

import android.view.View;
import android.widget.EditText;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.NumberUtil;

/**
 * Searches the business's goods by keyword.
 */
public class ProSearchActivity extends PlainScreenActivity {

    private EditText keywordEt;

    public ProSearchActivity() {
        super("搜索", "搜索");
    }

    @Override
    public void initView() {
        super.initView();
        keywordEt = (EditText) findViewById(R.id.et_input);
        keywordEt.setVisibility(View.VISIBLE);
        keywordEt.setHint("搜索商品");
    }

    @Override
    void onAction() {
        // The session keeps the business id as a string, while the search call takes an int, hence
        // the conversion.
        int businessId = NumberUtil.toInt(AppSession.customerInfo.getGuideModel().getBusinessId());
        // An empty keyword is sent as it is; nothing stops the request.
        String keyword = keywordEt.getText().toString().trim();
        EasySupportApi.getInstance().getUpdateSearchProductListByKeyword(AppSession.customer.getCustomerId() + "", businessId, keyword,
                1, 20, 0, 0, 0, 0, new RequestCallback(this, true) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), "itemList", "title", "price"));
            }
        });
    }
}
