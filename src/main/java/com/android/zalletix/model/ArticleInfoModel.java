/*
 * Plain holder of three strings, a title, a picture URL and a link URL, each read and written as
 * given with no checks.
 */
package com.android.zalletix.model;

public class ArticleInfoModel {

    private String title;
    private String picUrl;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
