/*
 * Serializable holder of one coupon name string, with a fixed serialVersionUID and a plain getter
 * and setter.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class OrderCouponModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String couponName;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }
}
