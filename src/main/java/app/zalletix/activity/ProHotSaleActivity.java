/*
 * Lists hot-sale goods: the customer's request answers into showList, which prints each item's
 * title and price.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Hot-sale goods.
 */
public class ProHotSaleActivity extends PlainScreenActivity {

    public ProHotSaleActivity() {
        super("热销商品");
    }

    @Override
    public void initData() {
        super.initData();
        EasySupportApi.getInstance().getHotSaleProductList(AppSession.customer.getCustomerId(), 1, showList("itemList", "title", "price"));
    }
}
