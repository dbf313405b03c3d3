/*
 * Serializable holder for one order line: local item id, title, picture URL, price, sku text,
 * quantity and returned quantity, all set and read as given.
 */
package com.android.zalletix.model;

import java.io.Serializable;

/**
 * One goods line of an order.
 */
public class OrderGoodsModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String id, not parsed.
     */
    private String localItemId;
    private String title;
    private String picUrl;
    /**
     * Price kept as a String, so totals need parsing by the caller.
     */
    private String price;
    /**
     * Free text for the chosen sku, stored as given.
     */
    private String skuInfo;
    private int num;
    /**
     * Both counts are plain ints; nothing here keeps returnNum between 0 and num.
     */
    private int returnNum;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }
}
