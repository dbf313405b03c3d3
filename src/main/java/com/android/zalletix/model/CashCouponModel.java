/*
 * Plain holder for one coupon's id, title, face value and end time, all kept as strings and set or
 * read without checks.
 */
package com.android.zalletix.model;

/**
 * A coupon the guider hands out.
 */
public class CashCouponModel {

    private String couponId;
    private String title;
    /**
     * A String rather than a number, so any sum or comparison needs parsing first.
     */
    private String faceValue;
    private String endTime;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
