/*
 * Groups one promotion's header data with its items. The header covers business and store
 * identity, promotion name, tag and picture, start, end and server times, a status code with its
 * display text, an item count and a show-more flag, followed by the list of PromotionGoodsModel
 * entries. Every accessor stores or returns its field as given, with no parsing or formatting, so
 * ids and times stay in the text form they arrived in.
 */
package com.android.zalletix.model;

import java.io.Serializable;
import java.util.List;

public class PromotionpListGoodsModel implements Serializable {

    private String businessName;
    private String promotionName;
    private String promotionTag;
    private String storeId;
    private String businessLogo;
    /**
     * businessId and promotionId are Strings here, while ProDetailModel keeps both as int, so
     * moving an id between the two models needs an explicit conversion.
     */
    private String businessId;

    private String picUrl;
    private String promotionId;
    private String modularTtitle;
    /**
     * serverTime, startTime and endTime are kept as unparsed text. This class neither compares
     * them nor derives promotionStatus from them, so the status and the times can disagree if they
     * are set inconsistently.
     */
    private String serverTime;
    private String startTime;
    private String endTime;
    private int promotionStatus;
    private String promotionStatusInfo;
    /**
     * itemTotal is set on its own and is not itemList.size(). isShowMore is likewise a separate
     * int, not a comparison of itemTotal against the list.
     */
    private int itemTotal;
    private int isShowMore;
    /**
     * Serializing this object succeeds only when the List implementation assigned here is itself
     * serializable. getItemList returns that same list, so adding or removing through it changes
     * this model, and an unset list reads null.
     */
    private List<PromotionGoodsModel> itemList;


    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getModularTtitle() {
        return modularTtitle;
    }

    public void setModularTtitle(String modularTtitle) {
        this.modularTtitle = modularTtitle;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public int getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(int isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<PromotionGoodsModel> getItemList() {
        return itemList;
    }

    public void setItemList(List<PromotionGoodsModel> itemList) {
        this.itemList = itemList;
    }
}
