/*
 * Holds one delivery address as a mutable bean: receiver name and mobile, province, city and
 * region names and codes, street detail, coordinates, identity card fields and several int flags.
 * Each field is read and written only through its plain getter and setter, so no value is checked
 * or derived from another. Instances are Serializable and Comparable. compareTo orders addresses
 * by isDefault from high to low, and toString lists every field for logging.
 */
package com.android.zalletix.model;

import com.amap.api.maps2d.model.LatLng;

import java.io.Serializable;

/**
 * Because the class is Serializable, Java serialization of an address writes every field it
 * declares, including latLng and the card fields.
 */
public class AddressModel implements Serializable,Comparable<AddressModel> {

    private int deliveryId;
    private String receiverName;
    private String receiverMobile;
    private String cityCode;
    private String cityName;
    private String detailAdress;
    /**
     * latitude and longitude are kept apart from latLng, and no setter here updates the other
     * form. Code that moves a position must set both forms if it later reads both.
     */
    private double latitude;
    private double longitude;
    /**
     * isDefault is the only field compareTo reads, so its numeric value alone decides sort
     * position, with larger values first.
     */
    private int isDefault;
    private LatLng latLng;

    private String regionName;
    private String regionCode;

    private String provinceName;
    private String provinceCode;

    /**
     * cardNativePic, cardNo, cardPositivePic and realName are stored exactly as given; no format,
     * length or presence is checked here.
     */
    private String cardNativePic;
    private String cardNo;
    private String cardPositivePic;
    private String realName;

    private int isCrossBorderBusiness;//是否跨境业务


    /**
     * isSelected is an int flag like isDefault but plays no part in compareTo, so selecting an
     * address never moves it in a sorted list.
     */
    private int isSelected;


    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDetailAdress() {
        return detailAdress;
    }

    public void setDetailAdress(String detailAdress) {
        this.detailAdress = detailAdress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getCardNativePic() {
        return cardNativePic;
    }

    public void setCardNativePic(String cardNativePic) {
        this.cardNativePic = cardNativePic;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardPositivePic() {
        return cardPositivePic;
    }

    public void setCardPositivePic(String cardPositivePic) {
        this.cardPositivePic = cardPositivePic;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public void setIsCrossBorderBusiness(int isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    /**
     * Returns another.isDefault minus this.isDefault, which reverses ascending order. With
     * this.isDefault = 1 and another.isDefault = 0 the result is 0 - 1 = -1, so this address sorts
     * before the other. Equal flags give 0, and Collections.sort, being stable, then leaves those
     * addresses in their prior order.
     */
    @Override
    public int compareTo(AddressModel another) {// 重新定义排序规则
        return another.isDefault - this.isDefault;
    }

    @Override
    public String toString() {
        // Builds a single line naming every field, with string fields in single quotes. latLng
        // appears through its own toString, and any unset reference prints as null.
        return "AddressModel{" +
                "cardNativePic='" + cardNativePic + '\'' +
                ", deliveryId=" + deliveryId +
                ", receiverName='" + receiverName + '\'' +
                ", receiverMobile='" + receiverMobile + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", regionName='" + regionName + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", detailAdress='" + detailAdress + '\'' +
                ", isDefault=" + isDefault +
                ", latLng=" + latLng +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", isCrossBorderBusiness=" + isCrossBorderBusiness +
                ", realName='" + realName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", cardPositivePic='" + cardPositivePic + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
