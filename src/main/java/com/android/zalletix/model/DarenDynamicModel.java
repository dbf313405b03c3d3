/*
 * Holds one dynamic post as a mutable bean. It stores the title, content text, cover picture,
 * creation text, theme id, distance, counts of views, praises, reviews and comments, and lists of
 * comments, goods and pictures. Each field is only stored and returned by its setter and getter,
 * with no derived values or checks. Unlike the address and coupon models, it does not implement
 * Serializable.
 */
package com.android.zalletix.model;

import java.util.ArrayList;

public class DarenDynamicModel {

    private String dynamicTitle;
    /**
     * dynamicNum and totalDynamicNum are independent ints; nothing keeps dynamicNum within
     * totalDynamicNum.
     */
    private int dynamicNum;
    private double distance;
    private String themeId;
    private int totalDynamicNum;
    private int viewCount;
    /**
     * praiseCount and praiseNum are two separate counters, as are reviewCount and commentTotal.
     * Setting one never changes its partner, so code that updates a count must know which field
     * its readers use.
     */
    private int praiseCount;
    private int reviewCount;
    private String created;
    private String dynamicContents;
    /**
     * picUrl is a single picture string independent of picUrlList; filling the list leaves picUrl
     * unchanged.
     */
    private String picUrl;
    private String itemWikipediaId;
    /**
     * isPraised is an int flag; changing it does not adjust praiseNum or praiseCount.
     */
    private int isPraised;
    private int praiseNum;
    private int commentTotal;
    /**
     * The three lists are held by reference: setters keep the list passed in and getters return
     * that same list, so adding to a returned list changes this model. They stay null until set.
     */
    private ArrayList<CommentModel> commentContentList;
    private ArrayList<GoodsModel> goodsModels;
    private ArrayList<ShopGuideImageModel> picUrlList;


    public ArrayList<GoodsModel> getGoodsModels() {
        return goodsModels;
    }

    public void setGoodsModels(ArrayList<GoodsModel> goodsModels) {
        this.goodsModels = goodsModels;
    }

    public ArrayList<CommentModel> getCommentContentList() {
        return commentContentList;
    }

    public void setCommentContentList(ArrayList<CommentModel> commentContentList) {
        this.commentContentList = commentContentList;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getTotalDynamicNum() {
        return totalDynamicNum;
    }

    public void setTotalDynamicNum(int totalDynamicNum) {
        this.totalDynamicNum = totalDynamicNum;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDynamicContents() {
        return dynamicContents;
    }

    public void setDynamicContents(String dynamicContents) {
        this.dynamicContents = dynamicContents;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getItemWikipediaId() {
        return itemWikipediaId;
    }

    public void setItemWikipediaId(String itemWikipediaId) {
        this.itemWikipediaId = itemWikipediaId;
    }

    public ArrayList<ShopGuideImageModel> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(ArrayList<ShopGuideImageModel> picUrlList) {
        this.picUrlList = picUrlList;
    }
}
