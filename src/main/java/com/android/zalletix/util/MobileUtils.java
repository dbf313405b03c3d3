/*
 * One static check: null gives false; otherwise the whole string must fit the pattern.
 */
package com.android.zalletix.util;

/**
 * 手机号校验
 */
public class MobileUtils {

    /**
     * True for an 11-digit mainland mobile number starting with 1.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
