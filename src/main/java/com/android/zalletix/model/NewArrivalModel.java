/*
 * Holds one banner's picture URL, title, link id and two int codes; BannerAdModel extends it, so
 * these fields are shared by both.
 */
package com.android.zalletix.model;

/**
 * A new-arrival banner of the old home page.
 */
public class NewArrivalModel {

    private String bannerUrl;
    /**
     * Both int codes read 0 when never set; no range is checked.
     */
    private int advertisementType;
    private String title;
    private int itemType;
    /**
     * A String, unlike the int codes, so it is compared as text.
     */
    private String linkId;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(int advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
