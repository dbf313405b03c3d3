/*
 * Describes one goods item as a mutable bean built on BaseModel. It holds names, shop ids, prices,
 * commission, stock, sales and like counts, and status flags. Most accessors store and return
 * fields unchanged. getPromotionPrice turns stored text into a two-decimal string, and isPreSale
 * is kept as text but read and written as an int through NumberUtil. getPrice and setPrice
 * override BaseModel and work on its price field.
 */
package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;

import java.text.DecimalFormat;

public class GoodsModel extends BaseModel {

    /**
     * Each instance owns its own DecimalFormat with the 0.00 pattern, used only by
     * getPromotionPrice. The pattern prints two decimals and at least one integer digit, so 0
     * prints as 0.00, and the decimal separator follows the default locale.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * These string fields start as empty strings, so their getters return an empty string rather
     * than null until a setter passes null. summary, updateTime and discount have no such default
     * and start as null.
     */
    private String goodsName = "";
    private String nick = "";
    private String goodsDeS = "";
    private String localItemId = "";
    private String tmallShopId = "";
    /**
     * Default text that getPromotionPrice passes through NumberUtil.toDouble when nothing was set.
     */
    private String promotionPrice = "0.0";
    private boolean publish;//是否已上架

    /**
     * The three double prices start at 0.0 and are returned exactly as set, with none of the
     * rounding that promotionPrice gets.
     */
    private double commission = 0.0;
    private double salesPrice = 0.0;
    private double memberPrice = 0.0;
    private boolean recommend;
    private String summary;
    private int storeId;
    private int itemTradeType;
    private int itemType;
    /**
     * itemStatus is an int kept apart from the boolean publish; neither setter updates the other.
     */
    private int itemStatus;
    /**
     * hasLike and likeNum are independent; setting the flag leaves the count as it was.
     */
    private int hasLike;
    private int likeNum;
    private int flag;
    private int stockNum;
    private String updateTime;
    private String tmallShopName = "";
    /**
     * discount is kept as text and returned unformatted, unlike promotionPrice.
     */
    private String discount; // 折扣
    /**
     * isPreSale is the only field whose stored type differs from the type its accessors take and
     * return.
     */
    private String isPreSale; // 是否为预约商品
    private int saleNum;

    /**
     * 商品上架，下架标识
     */
    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * 商品交易类型
     */
    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getHasLike() {
        return hasLike;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 收藏点赞状态
     */
    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }


    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getPromotionPrice() {
        // The stored text goes through NumberUtil.toDouble, and the result is formatted to exactly two decimals,
        // e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
        return df.format(NumberUtil.toDouble(promotionPrice));
    }

    /**
     * Stores the text unchanged. Formatting happens only when getPromotionPrice runs, so each read
     * parses the text again.
     */
    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }


    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDeS() {
        return goodsDeS;
    }

    public void setGoodsDeS(String goodsDeS) {
        this.goodsDeS = goodsDeS;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * Returns the price field inherited from BaseModel directly, with no formatting.
     */
    @Override
    public double getPrice() {
        return price;
    }

    /**
     * Writes the given value into the inherited price field; nothing here rejects zero or negative
     * values.
     */
    @Override
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 商品是否已上架
     */
    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getIsPreSale() {
        // Turns the stored text back into an int through NumberUtil.toInt. Before any set, the null field is
        // what NumberUtil.toInt receives.
        return NumberUtil.toInt(isPreSale);
    }

    /**
     * Converts the int to its decimal text before storing it, so setIsPreSale(0) stores "0".
     */
    public void setIsPreSale(int isPreSale) {
        this.isPreSale = String.valueOf(isPreSale);
    }
}
