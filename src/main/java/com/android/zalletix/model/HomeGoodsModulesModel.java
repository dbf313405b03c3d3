/*
 * Describes one home page goods module: its id, type, style, sizing, icon, title, advertisement
 * picture, total item count and a show-more flag, plus a list of ModularData entries for the goods
 * shown inside it. Both the module and each entry implement Serializable so they can be passed
 * whole. Each toString builds a readable one-line dump, and the module's output embeds every
 * entry's through the list's own toString. Beyond accessors and these dumps there is no logic;
 * values are whatever setters or a deserializer put in.
 */
package com.android.zalletix.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 首页商品模块model
 */

public class HomeGoodsModulesModel implements Serializable{

    /**
     * Numeric fields default to 0 and object fields to null, since nothing here initializes them.
     */
    private int modularId;
    private int modularType;
    private int modularStyle;
    /**
     * advertisementHeight is an int, while modularHeight and modularScale below are Strings, so
     * any numeric use of those two needs parsing by the caller.
     */
    private int advertisementHeight;
    private String modularHeight;
    private String modularScale;
    private String modularIcon;
    private String modularTitle;
    private String advertisementPicUrl;
    private int itemTotal;
    private int isShowMore;

    /**
     * Holds the entries for this module. It is null until set, and the getter returns the same
     * list, not a copy.
     */
    private List<ModularData> modularDataList;

    public int getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(int advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }


    public int getModularId() {
        return modularId;
    }

    public void setModularId(int modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(int modularStyle) {
        this.modularStyle = modularStyle;
    }


    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }


    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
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

    public List<ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * As a non-static inner class, each ModularData holds a hidden reference to the
     * HomeGoodsModulesModel that created it. It can therefore only be constructed as outer.new
     * ModularData(), and Java serialization of an entry also writes that enclosing module.
     */
    public class ModularData implements Serializable{

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * discount is kept as a String, separate from the BigDecimal price and memberPrice fields
         * declared further down.
         */
        private int itemStatus;
        private String discount;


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

        private String picUrl;
        /**
         * localItemId is an int, so an unset id reads as 0.
         */
        private int localItemId;

        public int getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(int localItemId) {
            this.localItemId = localItemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public BigDecimal getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(BigDecimal memberPrice) {
            this.memberPrice = memberPrice;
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

        private String title;
        /**
         * BigDecimal keeps prices as exact decimals, so a value such as 0.1 is not rounded the way
         * a double would round it. Compare prices with compareTo, because equals also compares
         * scale and treats 1.0 and 1.00 as different.
         */
        private BigDecimal price;
        private String likeNum;
        private BigDecimal memberPrice;
        private int itemType;
        private int hasLike;
        private int isPreSale;//是否预售商品 int 0非预售商品 1预售商品

        public int getIsPreSale() {
            return isPreSale;
        }

        public void setIsPreSale(int isPreSale) {
            this.isPreSale = isPreSale;
        }

        private String country;
        private String flagIconUrl;

        private int itemTradeType;//1 为跨境商品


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


        /**
         * Wraps most values in single quotes, numbers included: a price of 9.90 prints as
         * price='9.90', and a null object prints as 'null'.
         */
        @Override
        public String toString() {
            return "ModularData{" +
                    "picUrl='" + picUrl + '\'' +
                    ", localItemId=" + localItemId +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", itemType='" + itemType + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", isPreSale='" + isPreSale + '\'' +
                    ", country='" + country + '\'' +
                    ", flagIconUrl='" + flagIconUrl + '\'' +
                    ", itemTradeType='" + itemTradeType + '\'' +
                    ", discount='" + discount + '\'' +
                    '}';
        }
    }


    /**
     * modularDataList is appended without quotes. A null list prints as modularDataList=null, and
     * a filled one prints each entry's ModularData string inside the list's square brackets.
     */
    @Override
    public String toString() {
        return "HomeGoodsModulesModel{" +
                "modularId=" + modularId +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
