/*
 * Item detail: builds the parameter map from the customer id and the two int extras, each as a
 * string, and shows the answer's scalar fields through showRecord.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import java.util.HashMap;
import java.util.Map;

/**
 * Item or goods detail (extras localItemId, itemType).
 */
public class ProDetailActivity extends PlainScreenActivity {

    public ProDetailActivity() {
        super("商品详情");
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<String, String>();
        params.put("CustomerId", AppSession.customer.getCustomerId() + "");
        // Missing extras default to 0 and are sent as "0".
        params.put("LocalItemId", getIntent().getIntExtra("localItemId", 0) + "");
        params.put("ItemType", getIntent().getIntExtra("itemType", 0) + "");
        EasySupportApi.getInstance().getItemDetail(params, showRecord());
    }
}
