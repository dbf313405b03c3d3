/*
 * Holds the points exchange page: available and accumulated points, the exchangeable items,
 * whether sign-in and evaluation are open, point amounts for the sign-in, evaluation and download
 * tasks, and sign-in state. It is a Serializable holder with accessors only and no checks on the
 * values it is given.
 */
package com.android.zalletix.model;

import java.io.Serializable;

public class IntegralExchangePageModel implements Serializable {

    private int availablePoint;//可使用积分

    private int expandPoint;//累计跟店消费产生的积分

    /**
     * This is an array rather than a list. It is null until set, and the getter returns the array
     * itself, so writing into it changes this model.
     */
    private IntegralExchangeModel[] availableExchageList;

    private int isOpenSign;//签到是否开放主功能键

    private int isOpenEvaluateItem; //评价是否开放主功能

    private int isDownLoadPointNum;//跟店消费产生的积分,无、0、2、3、4  app只展示如果是 0

    private int isMaxDownLoad;//是否达到本次消费可得最高积分

    /**
     * totalPoint and isSigned are Strings while availablePoint and the flags above are ints, so a
     * caller checking isSigned must compare text, not a number.
     */
    private String totalPoint;

    private String isSigned;

    private String  signPointNum;    //  签到任务

    private String evaluatePointNum; //  评价任务积分num

    private String downLoadPointNum;  //  登录得积分任务积分num



    public int getAvailablePoint() {
        return availablePoint;
    }

    /**
     * setAvailablePoin and setAvailablePoint below both assign availablePoint, so either one sets
     * the value getAvailablePoint returns.
     */
    public void setAvailablePoin(int availablePoint) {
        this.availablePoint = availablePoint;
    }

    public int getExpandPoint() {
        return expandPoint;
    }

    public void setExpandPoint(int expandPoint) {
        this.expandPoint = expandPoint;
    }

    public void setAvailablePoint(int availablePoint) {
        this.availablePoint = availablePoint;
    }

    public IntegralExchangeModel[] getAvailableExchageList() {
        return availableExchageList;
    }

    public void setAvailableExchageList(IntegralExchangeModel[] availableExchageList) {
        this.availableExchageList = availableExchageList;
    }

    public int getIsOpenSign() {
        return isOpenSign;
    }

    public void setIsOpenSign(int isOpenSign) {
        this.isOpenSign = isOpenSign;
    }

    public int getIsOpenEvaluateItem() {
        return isOpenEvaluateItem;
    }

    public void setIsOpenEvaluateItem(int isOpenEvaluateItem) {
        this.isOpenEvaluateItem = isOpenEvaluateItem;
    }

    public int getIsDownLoadPointNum() {
        return isDownLoadPointNum;
    }

    public void setIsDownLoadPointNum(int isDownLoadPointNum) {
        this.isDownLoadPointNum = isDownLoadPointNum;
    }

    public int getIsMaxDownLoad() {
        return isMaxDownLoad;
    }

    public void setIsMaxDownLoad(int isMaxDownLoad) {
        this.isMaxDownLoad = isMaxDownLoad;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }


    public String getSignPointNum() {
        return signPointNum;
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public String getEvaluatePointNum() {
        return evaluatePointNum;
    }

    public void setEvaluatePointNum(String evaluatePointNum) {
        this.evaluatePointNum = evaluatePointNum;
    }

    public String getDownLoadPointNum() {
        return downLoadPointNum;
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    public String getIsSigned() {
        return isSigned;
    }
    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }
}
