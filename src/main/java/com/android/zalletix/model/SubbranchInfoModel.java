/*
 * Serializable holder of a store's name, address and coordinates, which lets it travel as a
 * Serializable intent extra to the map screen.
 */
package com.android.zalletix.model;

import java.io.Serializable;

/**
 * The store an order is picked up at.
 */
public class SubbranchInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String storeName;
    private String address;
    /**
     * Coordinates are doubles that read 0.0 when never set; no range is checked.
     */
    private double lat;
    private double lng;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
