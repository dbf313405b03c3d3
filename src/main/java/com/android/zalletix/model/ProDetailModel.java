/*
 * Holds the detail view of one product as a plain bean. The inherited ProductModel supplies the
 * id, title, picture, flags and the price pair. This subclass adds stores, coupons, SKU data,
 * pre-sale, cross-border, promotion, brand, shipping, evaluation and tax fields. In this class
 * only three methods convert anything: the cross-border business flag is held as text behind int
 * accessors, and the maximum cross-border amount is held as raw text and formatted on each read
 * with the inherited df. Every other accessor here stores or returns its field unchanged.
 */
package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;

/**
 * Extending ProductModel makes this class Serializable. It also supplies the public df field that
 * getMaxCrossBorderProductAmount formats with, and getPrice and getMemberPrice are inherited
 * unchanged.
 */
public class ProDetailModel extends ProductModel {

    /**
     * This count is separate from storeCount further down. Each has its own setter, and neither is
     * computed from the other or from storeList, so nothing here keeps either equal to
     * storeList.length.
     */
    private int totalStoreCount;//该商品下的门店总数

    /**
     * Array fields are stored and returned by reference: a getter hands back the same array that
     * was set. Changing an element through a getter result therefore changes this model, and a
     * field that was never set reads as null.
     */
    private StoreModel[] storeList;//门店模型列表
    private ProDetailCouponModel[] couponList;//优惠券列表
    /**
     * skuProps, ppathIdMap and itemInfoList are three independent arrays. No method here
     * cross-checks their lengths or ids, so this class does not ensure they match one another.
     */
    private ProSkuPropsModel[] skuProps;//商品SKU模型列表
    private ProPpathIdMapModel[] ppathIdMap;//商品sku属性值id映射
    private ProSkuItemInfoModel[] itemInfoList;//商品SKU信息列表


    /**
     * Held as an int, so a value that was never set reads 0, which the comment beside it marks as
     * pre-sale started rather than ended.
     */
    private int isPreSaleEnd;//	是否是预售结束1预售结束0预售开始
    private String preSaleTips;//	预售文本信息（预售开始/预售结束后为空）
    private int isCrossBorderProduct;//	是否是跨境商品
    private String crossBorderProductTips;//  跨境商品说明

    /**
     * The picture paths are returned exactly as set. An empty array and null are both possible,
     * and neither is normalized here.
     */
    private String[] picsPathList;

    private int businessId;
    private String businessName;
    private String businessLogo;
    private int storeCount;
    private int buyItemNum;
    private String levelName;
    private int exchangePoint;
    private String storeNo;
    private int proStatus;//商品状态:1上架，0下架
    private int isPromotion;//1:该商品有促销,0:无促销
    /**
     * ProSkuItemInfoModel keeps its per-SKU limit as text, but this product-level limit is a plain
     * int. An unset value is therefore 0, which the comment beside it treats as no purchase limit.
     */
    private int limitQuantity;// 不为0-限购数量，为0-不限购
    private int promotionId;

    /**
     * Both times are kept as the text received. This class neither parses nor compares them, so
     * deciding whether a promotion has ended, or treating an empty end time as permanent, happens
     * outside it.
     */
    private String promotionEndTime;//促销结束时间 :为空时则为永久
    private String serverTime;//服务器时间
    /**
     * An unset status reads 0, which is "not started" in the list beside it, not -1. This field
     * alone cannot tell "never set" apart from "not started".
     */
    private int promotionStatus;//	-1:该促销不存在 0：活动未开始；1;活动开始；2活动结束
    private int isPromotionPage;//是否是专场商品 1是,0否

    /**
     * Held as text while both accessors use int. The setter turns 1 into "1", and the getter
     * passes the stored text through NumberUtil.toInt. The field stays null until set.
     */
    private String isCrossBorderBusiness;//	是否是跨境商家	0,1
    /**
     * The "0.00" default keeps the getter from handing null to NumberUtil.toDouble when this was never set.
     * Calling the setter with null removes that guard.
     */
    private String maxCrossBorderProductAmount = "0.00";//	展示标签中最高金额	纯数字 ，保留两位小数

    private String brandName;//品牌值
    private int brandId;//品牌id
    private String brandLogo;//品牌封面

    /**
     * isFreeShipping and isFreeShippingByItem are separate ints with their own setters. Nothing
     * here derives one from the other or from freeShippingRegionList.
     */
    private int isFreeShipping;//是否包邮的标签0-未开启,1-已开启,[0,1]
    private String freeShippingTips;//包邮标签文本%s/免运费/不包邮
    private String freeShippingMemo;//包邮说明：为0时，不包邮。这些字段传不包邮
    private String[] freeShippingRegionList;//包邮地区列表
    private int isFreeShippingByItem;


    /**
     * evaluationTotal is set on its own and is not evaluationList.length, so nothing here ties the
     * count to the list. evaluationTips is stored text only, and this class does not act on it
     * being empty.
     */
    private int evaluationTotal;//评论总数
    private ProEvaluationModel[] evaluationList;//评论列表
    private String evaluationTips;//超出规定展示评论数的提示文案，如果文案为空字符串不显示
    private int brandItemNum;//品牌下商品数量

    private String sellPointTips;//商品卖点

    private String country;//原产国
    private String flagIconUrl;//国旗

    private String businessShopNotice;
    private String taxFee;//指定地区对应的税费,为0.00时判断是否开启进口税，开启进口税则税费显示“暂无”
    private String itemTaxTips;//跨境商品税费提示


    public int getTotalStoreCount() {
        return totalStoreCount;
    }

    public void setTotalStoreCount(int totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public StoreModel[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreModel[] storeList) {
        this.storeList = storeList;
    }

    public ProDetailCouponModel[] getCouponList() {
        return couponList;
    }

    public void setCouponList(ProDetailCouponModel[] couponList) {
        this.couponList = couponList;
    }

    public ProSkuPropsModel[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsModel[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProPpathIdMapModel[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapModel[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public ProSkuItemInfoModel[] getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(ProSkuItemInfoModel[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public int getIsPreSaleEnd() {
        return isPreSaleEnd;
    }

    public void setIsPreSaleEnd(int isPreSaleEnd) {
        this.isPreSaleEnd = isPreSaleEnd;
    }

    public String getPreSaleTips() {
        return preSaleTips;
    }

    public void setPreSaleTips(String preSaleTips) {
        this.preSaleTips = preSaleTips;
    }

    public int getIsCrossBorderProduct() {
        return isCrossBorderProduct;
    }

    public void setIsCrossBorderProduct(int isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getCrossBorderProductTips() {
        return crossBorderProductTips;
    }

    public void setCrossBorderProductTips(String crossBorderProductTips) {
        this.crossBorderProductTips = crossBorderProductTips;
    }

    public String[] getPicsPathList() {
        return picsPathList;
    }

    public void setPicsPathList(String[] picsPathList) {
        this.picsPathList = picsPathList;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getBuyItemNum() {
        return buyItemNum;
    }

    public void setBuyItemNum(int buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(int exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public int getProStatus() {
        return proStatus;
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * The stored text is parsed on every call rather than once in the setter, so the result
     * reflects whatever text the field holds at that moment.
     */
    public int getIsCrossBorderBusiness() {
        return NumberUtil.toInt(isCrossBorderBusiness);
    }

    /**
     * String.valueOf gives the plain decimal form of any int, including negatives: -1 is stored as
     * "-1".
     */
    public void setIsCrossBorderBusiness(int isCrossBorderBusiness) {
        this.isCrossBorderBusiness = String.valueOf(isCrossBorderBusiness);
    }

    /**
     * Whatever number NumberUtil.toDouble returns is rendered with the "0.00" pattern: always exactly two fraction
     * digits and at least one integer digit, so 12.5 becomes "12.50" and 3 becomes "3.00".
     * DecimalFormat rounds HALF_EVEN by default and uses the default locale's decimal separator.
     */
    public String getMaxCrossBorderProductAmount() {
        return df.format(NumberUtil.toDouble(maxCrossBorderProductAmount));
    }

    /**
     * The text is stored unformatted, and rounding to two decimals happens only when the getter
     * reads it. Setting "7.456" keeps "7.456" in the field, and the getter formats the parsed
     * 7.456 as "7.46".
     */
    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public String getFreeShippingMemo() {
        return freeShippingMemo;
    }

    public void setFreeShippingMemo(String freeShippingMemo) {
        this.freeShippingMemo = freeShippingMemo;
    }

    public String[] getFreeShippingRegionList() {
        return freeShippingRegionList;
    }

    public void setFreeShippingRegionList(String[] freeShippingRegionList) {
        this.freeShippingRegionList = freeShippingRegionList;
    }

    public int getIsFreeShippingByItem() {
        return isFreeShippingByItem;
    }

    public void setIsFreeShippingByItem(int isFreeShippingByItem) {
        this.isFreeShippingByItem = isFreeShippingByItem;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public ProEvaluationModel[] getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(ProEvaluationModel[] evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    public int getBrandItemNum() {
        return brandItemNum;
    }

    public void setBrandItemNum(int brandItemNum) {
        this.brandItemNum = brandItemNum;
    }

    public String getSellPointTips() {
        return sellPointTips;
    }

    public void setSellPointTips(String sellPointTips) {
        this.sellPointTips = sellPointTips;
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

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public int getIsPromotionPage() {
        return isPromotionPage;
    }

    public void setIsPromotionPage(int isPromotionPage) {
        this.isPromotionPage = isPromotionPage;
    }

    public String getBusinessShopNotice() {
        return businessShopNotice;
    }

    public void setBusinessShopNotice(String businessShopNotice) {
        this.businessShopNotice = businessShopNotice;
    }

    /**
     * taxFee is returned as the raw text that was set, with none of the two-decimal formatting
     * used for maxCrossBorderProductAmount. A check for "0.00", as the comment on the field
     * describes, compares against exactly the text that arrived.
     */
    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getItemTaxTips() {
        return itemTaxTips;
    }

    public void setItemTaxTips(String itemTaxTips) {
        this.itemTaxTips = itemTaxTips;
    }
}
