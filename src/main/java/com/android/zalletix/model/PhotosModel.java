/*
 * Holds one picture record: its date, id and two URL strings, halfUrl and url, stored and returned
 * as given.
 */
package com.android.zalletix.model;

public class PhotosModel {

    /**
     * The same date Newphotos carries for its group; nothing here keeps the two in step.
     */
    private String albumDate;
    private String albumPicId;
    private String halfUrl;
    private String url;

    public String getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(String albumDate) {
        this.albumDate = albumDate;
    }

    public String getAlbumPicId() {
        return albumPicId;
    }

    public void setAlbumPicId(String albumPicId) {
        this.albumPicId = albumPicId;
    }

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
}
