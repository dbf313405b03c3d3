/*
 * Lists new arrivals: the guider id from the session's guide model goes with the customer id to
 * the query, and each item prints as title and price.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * New arrivals of the guider's store.
 */
public class ProNewArrivalActivity extends PlainScreenActivity {

    public ProNewArrivalActivity() {
        super("新品上架");
    }

    @Override
    public void initData() {
        super.initData();
        int guiderId = AppSession.customerInfo.getGuideModel().getGuiderId();
        EasySupportApi.getInstance().getUpdateProductList(AppSession.customer.getCustomerId(), guiderId, 1, showList("itemList", "title", "price"));
    }
}
