package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCartStoreInfoModel implements Serializable {
	
	private String cartItemTradeTypeTitle;
	private int cartItemTradeType;
	/**
	 * Stored as given and not derived from cartItemList. Changing the list leaves this count as it
	 * was.
	 */
	private int itemTotalNum;//商品的总件数
	private String itemTotalAmount;//商品的总价
	private String taxAmount;//总税费
	private String totalAmount;//应付总额
	private String taxTips;
	private String buyMultiItemTips;
	private List<ShoppingCartGoodsInfoModel> cartItemList;
	
	/**
	 * The pattern "0.00" keeps at least one integer digit and exactly two decimals, with no
	 * grouping. For example, 1234.5 becomes "1234.50" and 0.5 becomes "0.50".
	 */
	private DecimalFormat df = new DecimalFormat("0.00");
	
	
	/**
	 * Starts false. Only setIsChecked changes it, and none of the amounts or lines depend on it.
	 */
	private boolean isChecked = false;//是否选中
	
	public List<ShoppingCartGoodsInfoModel> getCartItemList() {
		return cartItemList;
	}

	public void setCartItemList(List<ShoppingCartGoodsInfoModel> cartItemList) {
		this.cartItemList = cartItemList;
	}

	/**
	 * The boolean getter keeps the get prefix, so it pairs with setIsChecked by name.
	 */
	public boolean getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	
	public int getItemTotalNum() {
		return itemTotalNum;
	}

	public void setItemTotalNum(int itemTotalNum) {
		this.itemTotalNum = itemTotalNum;
	}

	public int getCartItemTradeType() {
		return cartItemTradeType;
	}

	public void setCartItemTradeType(int cartItemTradeType) {
		this.cartItemTradeType = cartItemTradeType;
	}



	/**
	 * The getter does not return the stored text. It passes it through NumberUtil.toDouble and df, so reading
	 * after setItemTotalAmount can differ from the string that was set.
	 */
	public String getItemTotalAmount() {
		return  df.format(NumberUtil.toDouble(itemTotalAmount));
	}

	public void setItemTotalAmount(String itemTotalAmount) {
		this.itemTotalAmount = itemTotalAmount;
	}

	public String getTaxAmount() {
		return df.format(NumberUtil.toDouble(taxAmount));
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getTotalAmount() {
		// Same conversion as the other amounts. A stored "99.9" reads back as "99.90".
		return df.format(NumberUtil.toDouble(totalAmount));
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCartItemTradeTypeTitle() {
		return cartItemTradeTypeTitle;
	}

	public void setCartItemTradeTypeTitle(String cartItemTradeTypeTitle) {
		this.cartItemTradeTypeTitle = cartItemTradeTypeTitle;
	}

	public String getTaxTips() {
		return taxTips;
	}

	public void setTaxTips(String taxTips) {
		this.taxTips = taxTips;
	}

	public String getBuyMultiItemTips() {
		return buyMultiItemTips;
	}

	public void setBuyMultiItemTips(String buyMultiItemTips) {
		this.buyMultiItemTips = buyMultiItemTips;
	}
	
	
}
