/*
 * Describes one SKU: stock quantity, a price and member price kept as text and returned with two
 * decimals, a promotion flag, a purchase limit kept as text behind int accessors, and a level
 * name.
 */
package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ProSkuItemInfoModel implements Serializable {

    /**
     * Each instance creates its own "0.00" formatter, which getPrice and getMemberPrice share.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    private String skuId;
    private int quantity;
    /**
     * Because of the "0.00" defaults, an SKU whose prices were never set starts from that text
     * rather than null. Unlike ProductModel, the getters have no "~" check, and a parsed 12.5 is
     * returned as "12.50".
     */
    private String price = "0.00";
    private String memberPrice = "0.00";
    private int isPromotion;
    /**
     * A text field behind int accessors. setLimitQuantity(5) stores "5", and getLimitQuantity
     * passes the stored text through NumberUtil.toInt. It stays null until set.
     */
    private String limitQuantity;
    /**
     * levelName is public, so code can assign it directly as well as through setLevelName.
     */
    public String levelName;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return df.format(NumberUtil.toDouble(price));
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return df.format(NumberUtil.toDouble(memberPrice));
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getLimitQuantity() {
        return NumberUtil.toInt(limitQuantity);
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = String.valueOf(limitQuantity);
    }


    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }
}
