package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ProductModel implements Serializable {

    private String localItemId;
    private String title;
    /**
     * Public and non-static, so every product object carries its own formatter. Because the class
     * is Serializable, the formatter is serialized with each instance.
     */
    public DecimalFormat df = new DecimalFormat("0.00");
    /**
     * These defaults matter because getPrice and getMemberPrice first call contains on the field.
     * That call throws NullPointerException on null, so both prices must stay non-null.
     */
    private String price = "0.00";
    private String memberPrice = "0.00";
    private String picUrl;
    private int itemType;
    private int hasLike;
    private int isPreSale;//是否是预售
    private int likeNum;//喜欢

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

    // 价格区间（含"~"）原样返回，否则格式化为两位小数
    public String getPrice() {
        return price.contains("~") ? price : df.format(NumberUtil.toDouble(price));
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * For example, a memberPrice of "88~99" is returned unchanged, while a parsed 88 comes back as
     * "88.00".
     */
    public String getMemberPrice() {
        return memberPrice.contains("~") ? memberPrice : df.format(NumberUtil.toDouble(memberPrice));
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
