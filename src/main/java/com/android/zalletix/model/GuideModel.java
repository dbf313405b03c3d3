/*
 * Carries one shopping guide's details together with the business group, store and guide shop they
 * belong to, all as strings except the int guide id. Parcelable support lets an instance pass
 * between Android components: writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an object through the protected Parcel constructor, which must read them back in that
 * same order. The other way to build one is the no-argument constructor followed by setters.
 */
package com.android.zalletix.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 导购
 */
public class GuideModel implements Parcelable {

    /**
     * 集团id
     */
    private String businessId = "";
    /**
     * String fields start as empty strings, so an object built with the no-argument constructor
     * returns "" rather than null from any getter until a setter changes it.
     */
    private String businessName = "";
    private String businessLogo = "";
    /**
     * 集团编码
     */
    private String businessCode = "";


    /**
     * 门店ID
     **/
    private String storeId = "";
    private String storeName = "";

    //导购信息

    /**
     * 导购ID
     **/
    private int guiderId;
    /**
     * 导购通知文字
     **/
    private String guiderNotice = "";
    /**
     * 导购LOGO图片
     **/
    private String guiderLogo = "";
    /**
     * 导购信息昵称
     **/
    private String guiderNick = "";
    /**
     * 导购信息背景图
     **/
    private String guiderBack = "";

    /**
     * 导购店铺logo
     */
    private String guiderShopLogo = "";
    /**
     * 导购店铺id
     */
    private String guiderShopID = "";
    /**
     * 导购店铺名
     */
    private String guiderShopName = "";
    /**
     * 导购码
     */
    private String guiderCode = "";
    /**
     * 导购店铺说明
     */
    private String guiderShopNotice = "";

    /**
     * 导购店铺背景
     */
    private String guiderShopBack = "";

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getGuiderNotice() {
        return guiderNotice;
    }

    public void setGuiderNotice(String guiderNotice) {
        this.guiderNotice = guiderNotice;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public int getGuiderId() {
        return guiderId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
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

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderShopLogo() {
        return guiderShopLogo;
    }

    public void setGuiderShopLogo(String guiderShopLogo) {
        this.guiderShopLogo = guiderShopLogo;
    }

    public String getGuiderShopID() {
        return guiderShopID;
    }

    public void setGuiderShopID(String guiderShopID) {
        this.guiderShopID = guiderShopID;
    }

    public String getGuiderShopName() {
        return guiderShopName;
    }

    public void setGuiderShopName(String guiderShopName) {
        this.guiderShopName = guiderShopName;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getGuiderShopNotice() {
        return guiderShopNotice;
    }

    public void setGuiderShopNotice(String guiderShopNotice) {
        this.guiderShopNotice = guiderShopNotice;
    }

    public String getGuiderShopBack() {
        return guiderShopBack;
    }

    public void setGuiderShopBack(String guiderShopBack) {
        this.guiderShopBack = guiderShopBack;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Android unparcels this type by looking up this public static field named CREATOR, so
     * renaming it or making it non-static breaks recreation from a Parcel.
     */
    public static final Creator<GuideModel> CREATOR = new Creator<GuideModel>() {
        @Override
        public GuideModel createFromParcel(Parcel source) {
            return new GuideModel(source);
        }

        @Override
        public GuideModel[] newArray(int size) {
            // Only allocates the array: every slot is null until the caller stores objects in it.
            return new GuideModel[size];
        }
    };

    /**
     * Leaves every String at its "" default and guiderId at 0.
     */
    public GuideModel() {

    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them: the int guiderId first, then
     * sixteen strings from guiderShopLogo to businessCode. Parcel values carry no names, so
     * reordering, adding or removing a field on only one side shifts every later value into the
     * wrong field.
     */
    protected GuideModel(Parcel source) {
        this.guiderId = source.readInt();
        // A null written by the sending side comes back as null here, so the "" field defaults do
        // not protect unparceled objects.
        this.guiderShopLogo = source.readString();
        this.guiderShopID = source.readString();
        this.guiderShopName = source.readString();
        this.guiderCode = source.readString();
        this.guiderShopNotice = source.readString();
        this.guiderShopBack = source.readString();
        this.storeId = source.readString();
        this.storeName = source.readString();
        this.guiderNotice = source.readString();
        this.guiderLogo = source.readString();
        this.guiderNick = source.readString();
        this.guiderBack = source.readString();
        this.businessId = source.readString();
        this.businessName = source.readString();
        this.businessLogo = source.readString();
        this.businessCode = source.readString();

    }

    @Override
    public int describeContents() {
        // Zero means writeToParcel writes no special objects such as file descriptors.
        return 0;
    }

    /**
     * flags is not consulted, so the same fields go out whatever the write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the strings follow. Keep this order in step with the Parcel
        // constructor: inserting a string before storeId here without changing the constructor
        // makes it read the new value into storeId and shifts every later field by one.
        dest.writeInt(guiderId);
        dest.writeString(guiderShopLogo);
        dest.writeString(guiderShopID);
        dest.writeString(guiderShopName);
        dest.writeString(guiderCode);
        dest.writeString(guiderShopNotice);
        dest.writeString(guiderShopBack);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(guiderNotice);
        dest.writeString(guiderLogo);
        dest.writeString(guiderNick);
        dest.writeString(guiderBack);
        dest.writeString(businessId);
        dest.writeString(businessName);
        dest.writeString(businessLogo);
        dest.writeString(businessCode);
    }
}
