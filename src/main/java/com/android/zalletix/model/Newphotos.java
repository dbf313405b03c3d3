/*
 * Groups one date string, an int total and the PhotosModel list for that date; getters and setters
 * only.
 */
package com.android.zalletix.model;

import java.util.List;

/**
 * One album date of the guider, with its pictures.
 */
public class Newphotos {

    private String albumDate;
    /**
     * Set on its own, not derived from albumList's size.
     */
    private int total;
    /**
     * Null until set; no empty list is created.
     */
    private List<PhotosModel> albumList;

    public String getAlbumDate() {
        return albumDate;
    }

    public void setAlbumDate(String albumDate) {
        this.albumDate = albumDate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PhotosModel> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<PhotosModel> albumList) {
        this.albumList = albumList;
    }
}
