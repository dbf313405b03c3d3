/*
 * Fills a cart badge from the server. When a customer is logged in, it asks EasySupportApi for the
 * cart count. On the answer it shows the count, capped at "99+" above 99, or hides the badge when
 * the count is zero or below.
 */
package com.android.laidianyi.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.HttpCallBack;
import com.u1city.module.common.HttpResult;

/**
 * Shows the cart badge with the customer's cart count.
 */
public class ShopCartCountHelper {

    public void showCount(Context context, final TextView badge, int businessId, int storeId) {
        if (!AppSession.isLoggedIn() || badge == null) {
            return;
        }
        // The context must be an Activity because the callback is built with one. Errors are
        // ignored with their toast switched off, so a failed request leaves the badge as it was.
        HttpCallBack callBack = new HttpCallBack((Activity) context) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                int count = result.getIntValue("shopCartCount");
                if (count > 0) {
                    badge.setText(count > 99 ? "99+" : String.valueOf(count));
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int ret) {
            }
        };
        callBack.setEnableToastError(false);
        EasySupportApi.getInstance().getShopCartCount(AppSession.customer.getCustomerId(), businessId, storeId, callBack);
    }
}
