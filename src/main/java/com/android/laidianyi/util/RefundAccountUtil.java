/*
 * Decides whether a refund account needs completing by checking the fields that its account type
 * requires.
 */
package com.android.laidianyi.util;

import com.android.zalletix.model.RefundAccountModel;
import com.u1city.module.util.StringUtils;

/**
 * 退款账户
 */
public class RefundAccountUtil {

    /**
     * True when the refund account is missing or incomplete (1 Alipay, 2 bank card).
     */
    public static boolean shouldImproveAccount(RefundAccountModel account) {
        if (account == null) {
            return false;
        }
        // Example: type 2 with a bank name and card number but an empty holder name returns true.
        // Any type other than 1 or 2 returns true.
        switch (account.getAccountType()) {
            case 1:
                return StringUtils.isEmpty(account.getAlipayAccount()) || StringUtils.isEmpty(account.getAlipayRealName());
            case 2:
                return StringUtils.isEmpty(account.getBankName()) || StringUtils.isEmpty(account.getBankCardNo())
                        || StringUtils.isEmpty(account.getBankRealName());
            default:
                return true;
        }
    }
}
