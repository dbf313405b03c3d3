/*
 * Holds the detail of one guide post for display: author logo and name, the viewer's praise flag,
 * the comment-enabled flag, creation text, totals, linked products, picture URLs, title, comments,
 * praises and recommended posts. Every accessor reads or writes one field directly and returns the
 * stored array or list reference as is. The totals and the lists are set separately, so nothing
 * here keeps praiseTotal equal to praiseList.size() or commentTotal equal to commentList.size().
 * The class implements Serializable, so all of its fields are part of the serialized form.
 */
package com.android.zalletix.model;

import java.io.Serializable;
import java.util.List;

public class ShopGuideDynamicDetailModel implements Serializable {
	private String guiderLogo;//导购logo
	private String guiderName;//导购姓名
	/**
	 * Kept as an int rather than a boolean. Any value is accepted and returned unchanged, so a
	 * value other than 0 or 1 passes through as is.
	 */
	private int isPraised;//当前用户对该动态点赞标识，0未点赞  1已点赞
	private int isEnabledComment;//该动态允许评论标识，0不允许  1允许
	private String created;//创建时间
	/**
	 * Set independently of praiseList and never recomputed from it.
	 */
	private int praiseTotal;//点赞个数
	private int commentTotal;//评论个数
	/**
	 * Arrays here and lists for comments and praises. Callers index the arrays and use List
	 * methods on the lists.
	 */
	private ProductModel[] localItemList;//关联的商品列表
	private String[] picUrlList;//图片地址列表
	private String dynamicTitle;//动态标题
	private List<CommentModel> commentList;//评论列表
	private ShopGuideDynamicModel[] recommDynamicList;//推荐的其他的导购动态
	private List<PraiseModel> praiseList;//点赞列表
	
	public String getGuiderLogo() {
		return guiderLogo;
	}
	public void setGuiderLogo(String guiderLogo) {
		this.guiderLogo = guiderLogo;
	}
	public String getGuiderName() {
		return guiderName;
	}
	public void setGuiderName(String guiderName) {
		this.guiderName = guiderName;
	}
	public String getCreated() {
		return created;
	}
	public void setCreated(String created) {
		this.created = created;
	}
	public String[] getPicUrlList() {
		return picUrlList;
	}
	public void setPicUrlList(String[] picUrlList) {
		this.picUrlList = picUrlList;
	}
	public String getDynamicTitle() {
		return dynamicTitle;
	}
	public void setDynamicTitle(String dynamicTitle) {
		this.dynamicTitle = dynamicTitle;
	}
	public ProductModel[] getLocalItemList() {
		return localItemList;
	}
	public void setLocalItemList(ProductModel[] localItemList) {
		this.localItemList = localItemList;
	}
	public ShopGuideDynamicModel[] getRecommDynamicList() {
		return recommDynamicList;
	}
	/**
	 * Writes the same field as setRecommDynamicList below. The two setters differ only in the case
	 * of one letter, and calling either one has the same effect.
	 */
	public void setrecommDynamicList(ShopGuideDynamicModel[] recommDynamicList) {
		this.recommDynamicList = recommDynamicList;
	}
	public void setRecommDynamicList(ShopGuideDynamicModel[] recommDynamicList) {
		this.recommDynamicList = recommDynamicList;
	}
	public List<PraiseModel> getPraiseList() {
		return praiseList;
	}
	public void setPraiseList(List<PraiseModel> praiseList) {
		this.praiseList = praiseList;
	}
	public int getPraiseTotal() {
		return praiseTotal;
	}
	public void setPraiseTotal(int praiseTotal) {
		this.praiseTotal = praiseTotal;
	}
	public int getIsPraised() {
		return isPraised;
	}
	public void setIsPraised(int isPraised) {
		this.isPraised = isPraised;
	}
	public int getIsEnabledComment() {
		return isEnabledComment;
	}
	public void setIsEnabledComment(int isEnabledComment) {
		this.isEnabledComment = isEnabledComment;
	}
	public List<CommentModel> getCommentList() {
		return commentList;
	}
	public void setCommentList(List<CommentModel> commentList) {
		this.commentList = commentList;
	}
	public int getCommentTotal() {
		return commentTotal;
	}
	public void setCommentTotal(int commentTotal) {
		this.commentTotal = commentTotal;
	}
}
