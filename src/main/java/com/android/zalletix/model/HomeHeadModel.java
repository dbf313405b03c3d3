/*
 * Holds the header shown at the top of the home page: business and guide identity, the current
 * store with its name, address and distance, counters for coupons, dynamics, shop activities and
 * sign-in points, a tip text, and a list of hot store articles. It only stores values set on it
 * and has no defaults, so Strings and the list start null and ints start at 0.
 */
package com.android.zalletix.model;

import java.util.ArrayList;

public class HomeHeadModel {
	private String businessId;
	private String businessLogo;
	private String businessName;
	private int guiderId;
	private String guiderBack;
	private String guiderLogo;
	private String guiderNick;
	/**
	 * storeId is an int here, whereas GuideModel keeps its storeId as a String, so moving the id
	 * between the two needs a conversion.
	 */
	private int storeId;
	private String storeName;
	/**
	 * Counts are plain ints with no range check, and setters accept any value, including
	 * negatives.
	 */
	private int couponNum;
	/**
	 *  广场动态数
	 */
	private int dynmaicNum;
	/**
	 * distance is stored as a String, not a number, so sorting or comparing by it needs parsing
	 * first.
	 */
	private String distance;
	private int shopActiveNum;
	private int signPointNum;
	private String storeAddress;
	private String tipsContent;	// 提示文字，如：本月未签到，赶紧签到领积分
	/**
	 * 		热门店情
	 */
	private ArrayList<ArticleInfoModel> hotStoreActiveList;
	
	
	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getBusinessLogo() {
		return businessLogo;
	}

	public void setBusinessLogo(String businessLogo) {
		this.businessLogo = businessLogo;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public int getGuiderId() {
		return guiderId;
	}

	public void setGuiderId(int guiderId) {
		this.guiderId = guiderId;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public int getCouponNum() {
		return couponNum;
	}

	public void setCouponNum(int couponNum) {
		this.couponNum = couponNum;
	}
	
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}
	public int getDynmaicNum() {
		return dynmaicNum;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setDynmaicNum(int dynmaicNum) {
		this.dynmaicNum = dynmaicNum;
	}

	public String getGuiderBack() {
		return guiderBack;
	}

	public void setGuiderBack(String guiderBack) {
		this.guiderBack = guiderBack;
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

	public int getShopActiveNum() {
		return shopActiveNum;
	}

	public void setShopActiveNum(int shopActiveNum) {
		this.shopActiveNum = shopActiveNum;
	}

	public int getSignPointNum() {
		return signPointNum;
	}

	public void setSignPointNum(int signPointNum) {
		this.signPointNum = signPointNum;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public String getTipsContent() {
		return tipsContent;
	}

	public void setTipsContent(String tipsContent) {
		this.tipsContent = tipsContent;
	}

	/**
	 * Declared as ArrayList rather than List, so the setter argument must be an ArrayList, and the
	 * getter returns that same instance.
	 */
	public ArrayList<ArticleInfoModel> getHotStoreActiveList() {
		return hotStoreActiveList;
	}

	public void setHotStoreActiveList(ArrayList<ArticleInfoModel> hotStoreActiveList) {
		this.hotStoreActiveList = hotStoreActiveList;
	}
	
}
