/*
 * Holds a picture's two URL strings, halfUrl and url, and its height and width as doubles, all set
 * and read as given.
 */
package com.android.zalletix.model;

public class ShopGuideImageModel {

    private String halfUrl;
    private String url;
    /**
     * Both sizes read 0.0 when never set; nothing checks they are positive.
     */
    private double height;
    private double width;

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
