/*
 * Static launchers that build explicit Intents for the order, refund, refund account, refund
 * application, product, cart and special sales screens, adding the extras each screen reads. Plain
 * launches go through start. The startActivityForResult paths need an Activity and use the refund
 * type as the request code. Banner links are dispatched on the banner type.
 */
package com.android.laidianyi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.zalletix.activity.ApplyRefundActivity;
import app.zalletix.activity.OrderDetailActivity;
import app.zalletix.activity.ProDetailActivity;
import app.zalletix.activity.RefundAccountActivity;
import app.zalletix.activity.RefundOrderDetailActivity;
import app.zalletix.activity.ShoppingCartActivity;
import app.zalletix.activity.SpecialSalesActivity;

import com.android.zalletix.model.OrderModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.model.BaseModel;
import com.u1city.module.util.StringUtils;

/**
 * Opens the order, refund, goods and banner screens with the extras they read.
 */
public class RefundNavigator {

    public static void openRefundAccount(Context context, int type, String moneyId, boolean fromPay, boolean finishOnDone) {
        // Uses the same intent as startWithMoneyId, so both open RefundAccountActivity with
        // identical type and money_id extras.
        start(context, refundAccountIntent(context, type, moneyId));
    }

    public static void openRefundDetail(Context context, String moneyId, boolean fromPay) {
        Intent intent = new Intent(context, RefundOrderDetailActivity.class);
        intent.putExtra("money_id", moneyId);
        start(context, intent);
    }

    public static void openOrderDetail(Context context, String orderId, String isTaobaoOrder) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        // OrderDetailActivity reads the Taobao flag under this key.
        intent.putExtra("", isTaobaoOrder);
        start(context, intent);
    }

    public static void openItemDetail(Context context, int localItemId, int itemType) {
        Intent intent = new Intent(context, ProDetailActivity.class);
        intent.putExtra("localItemId", localItemId);
        intent.putExtra("itemType", itemType);
        start(context, intent);
    }

    public static void startWithOrder(Activity activity, int type, OrderModel order) {
        Intent intent = new Intent(activity, ApplyRefundActivity.class);
        intent.putExtra("type", type);
        // The whole order is passed as an extra, which needs OrderModel to be Parcelable or
        // Serializable for this putExtra overload to compile.
        intent.putExtra("model_order", order);
        // Result 1 makes the caller reload.
        activity.startActivityForResult(intent, type);
    }

    public static void startWithMoneyId(Activity activity, int type, String moneyId, boolean fromPay) {
        // The refund type doubles as the request code, so the result comes back with a requestCode
        // equal to type.
        activity.startActivityForResult(refundAccountIntent(activity, type, moneyId), type);
    }

    private static Intent refundAccountIntent(Context context, int type, String moneyId) {
        Intent intent = new Intent(context, RefundAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("money_id", moneyId);
        return intent;
    }

    public static void openShoppingCart(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ShoppingCartActivity.class));
    }

    /**
     * Banner types: 3 a web address, 4 the special sales, 1/2/5 the goods in linkId.
     */
    public static void openBannerLink(BaseActivity activity, BaseModel banner) {
        // Example: a type 3 banner with an empty url does nothing, while type 1 opens
        // ProDetailActivity with localItemId set to linkId and itemType set to the banner's id.
        switch (banner.getType()) {
            case 3:
                if (!StringUtils.isEmpty(banner.getUrl())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getUrl())));
                }
                break;
            case 4:
                activity.startActivity(new Intent(activity, SpecialSalesActivity.class));
                break;
            case 1:
            case 2:
            case 5:
                openGoodsDetail(activity, banner.getLinkId(), banner.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Does the same as openItemDetail, for callers that hold a BaseActivity.
     */
    public static void openGoodsDetail(BaseActivity activity, int localItemId, int itemType) {
        openItemDetail(activity, localItemId, itemType);
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an Activity, such as the application, has no task to launch into,
        // so Android needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
