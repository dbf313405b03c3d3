/*
 * Adds one link value string to the inherited banner fields, stored and returned as given without
 * checks.
 */
package com.android.zalletix.model;

/**
 * One banner of the new home page's carousel module; the keys match the old home's banners.
 */
public class BannerAdModel extends NewArrivalModel {

    private String linkValue;

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
