// Stands in for the maker's base library (com.u1city.module.util.ToastUtils).
package com.u1city.module.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; the fixed failure texts are named here.
 */
public class ToastUtils {
    public static final String REQUEST_FAILED = "请求失败，请稍后再试";

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showTip(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showRequestFailed(Context context) {
        show(context, REQUEST_FAILED);
    }

    public static void showErrorToast(Context context) {
        show(context, "数据错误");
    }

    public static void showLoadFailed(Context context) {
        show(context, "加载失败");
    }

    public static void showNoNetwork(Context context) {
        show(context, "网络不可用");
    }
}
