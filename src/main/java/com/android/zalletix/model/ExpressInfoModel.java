/*
 * Pairs an express-info text with its time string; both are stored and returned as given, with no
 * parsing.
 */
package com.android.zalletix.model;

public class ExpressInfoModel {

    private String expressInfo;
    private String expressTime;

    public String getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(String expressTime) {
        this.expressTime = expressTime;
    }
}
