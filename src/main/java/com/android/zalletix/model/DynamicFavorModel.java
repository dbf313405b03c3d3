/*
 * Holds a liked dynamic's id, title, picture, like count and like flag, with plain accessors and a
 * one-line toString.
 */
package com.android.zalletix.model;

public class DynamicFavorModel {

    private String dynamicTitle;
    private String dynamicId;
    private String picUrl;
    /**
     * likeNum and hasLike are separate fields; changing the flag does not change the count.
     */
    private int likeNum;
    private int hasLike;

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public void setDynamicTitle(String dynamicTitle) {
        this.dynamicTitle = dynamicTitle;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * Prints the id first, then the other fields, and puts likeNum in single quotes just as it
     * does the string fields.
     */
    @Override
    public String toString() {
        return "DynamicFavorModel{" +
                "dynamicId='" + dynamicId + '\'' +
                ", dynamicTitle='" + dynamicTitle + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", hasLike=" + hasLike +
                '}';
    }
}
