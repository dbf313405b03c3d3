/*
 * Holds a cart calculation result: item count, money amounts, trade type, a tip text and the cart
 * lines. The amounts are kept and returned as the exact strings that were set, with no parsing or
 * formatting. This differs from the store-level model, whose amount getters format their values.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class ShoppingCartCalculateModel implements Serializable {

private int itemNum;
/**
 * Money is held as text. A caller that needs arithmetic must parse it.
 */
private String itemTotalAmount;
private String taxAmount;
private String totalAmount;
private int itemTradeType;
private String buyMultiItemTips;
/**
 * An array here, while the store-level model holds its lines in a List.
 */
private ShoppingCartGoodsInfoModel[] cartItemList;
	public int getItemNum() {
		return itemNum;
	}
	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}
	public String getItemTotalAmount() {
		return itemTotalAmount;
	}
	public void setItemTotalAmount(String itemTotalAmount) {
		this.itemTotalAmount = itemTotalAmount;
	}
	public String getTaxAmount() {
		return taxAmount;
	}
	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getItemTradeType() {
		return itemTradeType;
	}
	public void setItemTradeType(int itemTradeType) {
		this.itemTradeType = itemTradeType;
	}
	public String getBuyMultiItemTips() {
		return buyMultiItemTips;
	}
	public void setBuyMultiItemTips(String buyMultiItemTips) {
		this.buyMultiItemTips = buyMultiItemTips;
	}
	public ShoppingCartGoodsInfoModel[] getCartItemList() {
		return cartItemList;
	}
	public void setCartItemList(ShoppingCartGoodsInfoModel[] cartItemList) {
		this.cartItemList = cartItemList;
	}
}
