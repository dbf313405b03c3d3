/*
 * Holds one home page module's id, type, style, height and scale as ints, with its data list kept
 * as a single String, and offers only accessors.
 */
package com.android.zalletix.model;

public class HomeModularModel {
    private int modularId;
    private int modularType;
    private int modularStyle;
    /**
     * Unlike HomeGoodsModulesModel, height and scale are ints here, so both read 0 when never set.
     */
    private int modularHeight;
    private int modularScale;
    /**
     * The module's data arrives as one String, and this class does not parse it into entries.
     */
    private String modularDataList;


    public int getModularId() {
        return modularId;
    }

    public void setModularId(int modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return modularType;
    }

    public void setModularType(int modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(int modularStyle) {
        this.modularStyle = modularStyle;
    }


    public int getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(int modularHeight) {
        this.modularHeight = modularHeight;
    }

    public int getModularScale() {
        return modularScale;
    }

    public void setModularScale(int modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(String modularDataList) {
        this.modularDataList = modularDataList;
    }
}
