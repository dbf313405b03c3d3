/*
 * Lists the customer's coupons from one request, with title, value and end time on each line.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * The customer's coupons.
 */
public class VouchersActivity extends PlainScreenActivity {

    public VouchersActivity() {
        super("优惠券");
    }

    @Override
    public void initData() {
        super.initData();
        EasySupportApi.getInstance().getUpdateCouponList(AppSession.customer.getCustomerId() + "", 0, 0, 1, 20,
                showList("couponList", "title", "couponValue", "endTime"));
    }
}
