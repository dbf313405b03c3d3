/*
 * Shows the cart for the customer's current store: the business and store ids come from the
 * session's guide model, and each cart line prints title, price and quantity.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.GuideModel;

/**
 * Shopping cart of the customer's store.
 */
public class ShoppingCartActivity extends PlainScreenActivity {

    public ShoppingCartActivity() {
        super("购物车");
    }

    @Override
    public void initData() {
        super.initData();
        GuideModel guide = AppSession.customerInfo.getGuideModel();
        EasySupportApi.getInstance().getNewCartItemList(AppSession.customer.getCustomerId() + "", guide.getBusinessId(), guide.getStoreId(), "",
                showList("cartItemList", "title", "price", "num"));
    }
}
