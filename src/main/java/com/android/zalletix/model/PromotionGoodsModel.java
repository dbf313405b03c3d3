package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 商品实体类
 */
public class PromotionGoodsModel implements Serializable {

    /**
     * 商品Id
     */
    private String localItemId;

    /**
     * 标题
     */
    private String title;

    /**
     * 促销价
     */
    private String promotionPrice;

    /**
     * 价格
     */
    private String price;

    /**
     * 会员价
     */
    private String memberPrice;

    /**
     * 喜欢数
     */
    private String likeNum;
    /**
     * 商品折扣
     */
    private String discount;
    /**
     * 商品类型
     */
    private String itemType;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 图片 URL路径
     */
    private String picUrl;

    /**
     * 是否已喜欢
     */
    private String hasLike;

    /**
     * 是否是预售 0否1是
     */
    private String isPreSale;
    /**
     * This package-private, per-instance formatter is used by the three price getters and nowhere
     * else. As an instance field of a Serializable class, it is serialized with each item.
     */
    DecimalFormat df = new DecimalFormat("0.00");


    private String country;//原产国
    private String flagIconUrl;//国旗Url
    /**
     * itemTradeType and itemStatus are ints, so an unset item reads 0, which their comments mark
     * as normal trade and off the shelf respectively.
     */
    private int itemTradeType;//商品交易类型0:正常;1:跨境
    private int storeCount;//商品门店数
    private int itemStatus;//商品状态 1上架，0下架


    /**
     * discount is returned as the raw text that was set, not formatted the way the prices are.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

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

    /**
     * Unlike ProductModel, no value containing "~" is passed through untouched: every price goes
     * through NumberUtil.toDouble and then the "0.00" pattern, so the output always has two fraction digits. The
     * price fields have no default here, so a price that was never set reaches NumberUtil.toDouble as null.
     */
    public String getPromotionPrice() {
        return df.format(NumberUtil.toDouble(promotionPrice));
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * This follows the same path as getPromotionPrice: a parsed 19.9 comes back as "19.90" and a
     * parsed 20 as "20.00".
     */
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

    /**
     * likeNum, itemType, hasLike and isPreSale are kept as String here, while ProductModel holds
     * same-named values as int. These getters return the text unparsed, so flags such as "1" and
     * "0" must be compared as strings.
     */
    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getHasLike() {
        return hasLike;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlagIconUrl() {
        return flagIconUrl;
    }

    public void setFlagIconUrl(String flagIconUrl) {
        this.flagIconUrl = flagIconUrl;
    }

    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Returned as an int with no mapping, so values other than 1 and 0 pass through as they are.
     */
    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }
}
