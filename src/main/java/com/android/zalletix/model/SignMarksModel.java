/*
 * Holds one sign-in mark: its type, data type, point count, title and date text. The title starts
 * as "" and the numbers start at 0, so those getters return a value before any setter runs. The
 * date starts null. Unlike the other models beside it, this class does not implement Serializable.
 */
package com.android.zalletix.model;

public class SignMarksModel {
	
	private int signType;
	private int dataType = 0;
	private int signPointNum = 0;
	/**
	 * Starts as an empty string rather than null, so callers can use it without a null check
	 * before setSignTitle.
	 */
	private String signTitle = "";
	private String signPointDate;
	
	public int getSignType() {
		return signType;
	}
	public void setSignType(int signType) {
		this.signType = signType;
	}
	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public int getSignPointNum() {
		return signPointNum;
	}
	public void setSignPointNum(int signPointNum) {
		this.signPointNum = signPointNum;
	}
	public String getSignTitle() {
		return signTitle;
	}
	public void setSignTitle(String signTitle) {
		this.signTitle = signTitle;
	}
	public String getSignPointDate() {
		return signPointDate;
	}
	public void setSignPointDate(String signPointDate) {
		this.signPointDate = signPointDate;
	}
	
	
}
