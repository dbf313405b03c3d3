/*
 * Carries the result shown after a payment: order id and number, the paid total, item and point
 * counts, a list of GoodsModel entries, the refund and excess-payment codes, a money id, a pickup
 * code and the receiver mobile. Only setPayment transforms its input; every other setter stores
 * its value unchanged.
 */
package com.android.zalletix.model;

import java.math.BigDecimal;
import java.util.List;

public class PaySuccessModel {

    private String orderId;

    private String orderNo;
    /**
     * 总付款
     */
    private double payment = 0.00;

    private int itemNum;

    private int pointNum;

    /**
     * The list reference is stored and returned as it is, not copied.
     */
    private List<GoodsModel> favorItemList;

    private int refundMethod; // 0/1:不支持自行退货

    private int isExcessPayment; // 0/1:是否补差价（补差价不支持任何退货）

    private int moneyId;

    private String storePickedUpCode;

    private String recieverMobile;

    public int getIsExcessPayment() {
        return isExcessPayment;
    }

    public void setIsExcessPayment(int isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    public int getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(int moneyId) {
        this.moneyId = moneyId;
    }

    public int getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(int refundMethod) {
        this.refundMethod = refundMethod;
    }

    public List<GoodsModel> getFavorItemList() {
        return favorItemList;
    }

    public void setFavorItemList(List<GoodsModel> favorItemList) {
        this.favorItemList = favorItemList;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getRecieverMobile() {
        return recieverMobile;
    }

    public void setRecieverMobile(String recieverMobile) {
        this.recieverMobile = recieverMobile;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getPayment() {
        return payment;
    }

    /**
     * Rounds HALF_UP to two places on the decimal text from Double.toString, so 0.125 becomes 0.13
     * and 19.995 becomes 20.0. The result is a double again, so trailing zeros are not kept. NaN
     * or an infinite value makes the BigDecimal constructor throw NumberFormatException.
     */
    public void setPayment(double payment) {
        this.payment = new BigDecimal(Double.toString(payment)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

}
