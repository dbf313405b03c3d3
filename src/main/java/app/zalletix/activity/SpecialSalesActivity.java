/*
 * Lists the promotion goods of the guider taken from the session, printing each item's title and
 * its promotion price rather than the regular price.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Special sale: the promotion goods of the guider's store.
 */
public class SpecialSalesActivity extends PlainScreenActivity {

    public SpecialSalesActivity() {
        super("特卖专场");
    }

    @Override
    public void initData() {
        super.initData();
        int guiderId = AppSession.customerInfo.getGuideModel().getGuiderId();
        EasySupportApi.getInstance().getNewPromotionProductList(AppSession.customer.getCustomerId(), guiderId, 1,
                showList("itemList", "title", "promotionPrice"));
    }
}
