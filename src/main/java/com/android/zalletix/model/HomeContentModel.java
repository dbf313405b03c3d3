/*
 * Groups the home page's content lists (banner entries, local items, new local items and hot-sale
 * goods) with their counts and a new-product flag, as a plain holder with no logic of its own.
 */
package com.android.zalletix.model;

import java.util.List;

public class HomeContentModel {
	/**
	 * The three int fields read 0 until set, whether or not they have an explicit initializer.
	 */
	private int isNewProduct=0;
	private int totalhotSaleProduct =0;
	
	
	
	
	public int getTotalhotSaleProduct() {
		return totalhotSaleProduct;
	}
	public void setTotalhotSaleProduct(int totalhotSaleProduct) {
		this.totalhotSaleProduct = totalhotSaleProduct;
	}
	public List<HotSaleGoodsModel> getHotSaleProductList() {
		return hotSaleProductList;
	}
	public void setHotSaleProductList(List<HotSaleGoodsModel> hotSaleProductList) {
		this.hotSaleProductList = hotSaleProductList;
	}
	/**
	 * The list fields have no initializer and stay null until their setters run. Getters hand back
	 * the stored list itself, so callers should check for null, and any change made through the
	 * returned list changes this model.
	 */
	private List<HotSaleGoodsModel> hotSaleProductList;
	private int localItemsTotal;
	public int getLocalItemsTotal() {
		return localItemsTotal;
	}
	public void setLocalItemsTotal(int localItemsTotal) {
		this.localItemsTotal = localItemsTotal;
	}
	public int getIsNewProduct() {
		return isNewProduct;
	}
	public void setIsNewProduct(int isNewProduct) {
		this.isNewProduct = isNewProduct;
	}
	private List<NewArrivalModel> bannerUrlList;
	public List<NewArrivalModel> getBannerUrlList() {
		return bannerUrlList;
	}
	public void setBannerUrlList(List<NewArrivalModel> bannerUrlList) {
		this.bannerUrlList = bannerUrlList;
	}
	private List<GoodsModel> localItems;
	public List<GoodsModel> getLocalItems() {
		return localItems;
	}
	public void setLocalItems(List<GoodsModel> localItems) {
		this.localItems = localItems;
	}
	private List<NewArrivalModel> newLocalItems;
	
	public List<NewArrivalModel> getNewLocalItems() {
		return newLocalItems;
	}
	public void setNewLocalItems(List<NewArrivalModel> newLocalItems) {
		this.newLocalItems = newLocalItems;
	}
	

}
