/*
 * Carries the details of one coupon as a Serializable bean. It holds the coupon's value, codes,
 * validity times, tip texts, type and source, the stores it applies to, and counters about extra
 * coupons earned by sharing. Values go in through setters and come out through getters unchanged,
 * and the class parses, validates and links none of them. toString prints most fields on one line
 * for logging and expands the store array element by element.
 */
package com.android.zalletix.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Java serialization of a coupon also reaches the storeList array and each StoreModel in it, since
 * they are part of this object's fields.
 */
public class CouponDetailModel implements Serializable {

    /**
     * couponValue is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String couponValue;
    private int recordId;//优惠券记录id
    private String couponCode;
    /**
     * startTime and endTime are plain strings; this class neither parses them nor checks that the
     * start comes before the end.
     */
    private String startTime;
    private String endTime;
    private String storeLimitTips;
    private String useRangeTips;
    private int couponType;
    private String title;
    private String couponFrom;
    /**
     * storeList is stored and returned as the same array reference, so changing an element
     * obtained through getStoreList changes this model too. Its length is not tied to
     * totalStoreNum.
     */
    private StoreModel[] storeList;
    private String applicableCategory;
    private int shareAddValue;//分享注册可加增送金额
    /**
     * Nothing here keeps alreadyIncrementCoupon at or below totalIncrementCoupon, or keeps
     * totalIncrementValue in step with either. Each counter holds whatever was last set, or 0
     * before any set.
     */
    private int totalIncrementCoupon;//总共增送券数, 用户分享后总共可增送的券
    private int alreadyIncrementCoupon;//已经增了几张券
    private int totalIncrementValue;//累计获得增送总金额
    private String backPic;
    /**
     * useCouponTerminal is an int code and useCouponTerminalTips is separate text for it; setting
     * one leaves the other as it was.
     */
    private int useCouponTerminal;
    private String useCouponTerminalTips;
    /**
     * totalStoreNum and totalNum are counts stored as set; a null or empty storeList does not
     * reset them to zero.
     */
    private int totalStoreNum;
    private int totalNum;
    private String couponMemo;
    /**
     * couponId and couponCode are strings while recordId is an int. The three are separate fields
     * and nothing here ties them together.
     */
    private String couponId;
    private String subTitle;


    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalStoreNum() {
        return totalStoreNum;
    }

    public void setTotalStoreNum(int totalStoreNum) {
        this.totalStoreNum = totalStoreNum;
    }

    public int getUseCouponTerminal() {
        return useCouponTerminal;
    }

    public String getCouponMemo() {
        return couponMemo;
    }

    public void setCouponMemo(String couponMemo) {
        this.couponMemo = couponMemo;
    }

    public void setUseCouponTerminal(int useCouponTerminal) {
        this.useCouponTerminal = useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public void setUseCouponTerminalTips(String useCouponTerminalTips) {
        this.useCouponTerminalTips = useCouponTerminalTips;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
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

    public String getStoreLimitTips() {
        return storeLimitTips;
    }

    public void setStoreLimitTips(String storeLimitTips) {
        this.storeLimitTips = storeLimitTips;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }

    public void setUseRangeTips(String useRangeTips) {
        this.useRangeTips = useRangeTips;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
    }

    public StoreModel[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreModel[] storeList) {
        this.storeList = storeList;
    }

    public String getApplicableCategory() {
        return applicableCategory;
    }

    public void setApplicableCategory(String applicableCategory) {
        this.applicableCategory = applicableCategory;
    }

    public int getShareAddValue() {
        return shareAddValue;
    }

    public void setShareAddValue(int shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    public int getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public void setTotalIncrementCoupon(int totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    public int getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public void setAlreadyIncrementCoupon(int alreadyIncrementCoupon) {
        this.alreadyIncrementCoupon = alreadyIncrementCoupon;
    }

    public int getTotalIncrementValue() {
        return totalIncrementValue;
    }

    public void setTotalIncrementValue(int totalIncrementValue) {
        this.totalIncrementValue = totalIncrementValue;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }


    /**
     * Arrays.toString prints the store array as a bracketed list using each StoreModel's toString,
     * or null when no array was set. couponId and subTitle are not among the printed fields.
     */
    @Override
    public String toString() {
        return "CouponDetailModel{" +
                "couponValue='" + couponValue + '\'' +
                ", recordId=" + recordId +
                ", couponCode='" + couponCode + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", storeLimitTips='" + storeLimitTips + '\'' +
                ", useRangeTips='" + useRangeTips + '\'' +
                ", couponType=" + couponType +
                ", title='" + title + '\'' +
                ", couponFrom='" + couponFrom + '\'' +
                ", storeList=" + Arrays.toString(storeList) +
                ", applicableCategory='" + applicableCategory + '\'' +
                ", shareAddValue=" + shareAddValue +
                ", totalIncrementCoupon=" + totalIncrementCoupon +
                ", alreadyIncrementCoupon=" + alreadyIncrementCoupon +
                ", totalIncrementValue=" + totalIncrementValue +
                ", backPic='" + backPic + '\'' +
                ", useCouponTerminal=" + useCouponTerminal +
                ", useCouponTerminalTips='" + useCouponTerminalTips + '\'' +
                ", totalStoreNum=" + totalStoreNum +
                ", totalNum=" + totalNum +
                ", couponMemo='" + couponMemo + '\'' +
                '}';
    }
}
