/*
 * Carries refund settlement details for one order: amounts as doubles, the chosen refund method
 * with its tip texts, and the receiving Alipay or bank account. Accessors store and return fields
 * unchanged. isEnableReturnBack is the only derived value, and it reads refundMethod alone.
 */
package com.android.zalletix.model;

import java.io.Serializable;

/**
 * Declaring Cloneable lets a call that reaches Object.clone copy the object field by field instead
 * of throwing CloneNotSupportedException. Every field is a primitive or a String, so such a copy
 * shares no mutable state.
 */
public class RefundAccountModel implements Serializable, Cloneable {

    /**
     * The amounts are doubles, so a value such as 0.1 plus 0.2 does not come out as exactly 0.3,
     * and this class does no rounding for display.
     */
    private double refundMoney;//退款金额,当refundMethod==1时有值
    private double returnMoney;//返回金额(根据不同refundMethod返回不同值)

    private double accountAmount;//账户余额
    private double extraAmount;//其他收益包括【积分抵扣金额、优惠券抵扣金额、运费额外差价】
    private String receiveAccountMoneyTips;//提示语 如：“以上所选事项，账户余额将收入xx.xx元”

    private int refundMethod;//退款方式 1收款到账户余额，2退款回原支付帐户 ，3,转账到银行卡
    private String refundMethodTips;//提示语 如：“该订单将原路退款，预计1-7个工作日内到账
    private String retundByAccountAmountTips;//提示语 如：“该订单将退回至xx申请入账，1-3个工作日到账。”
    /**
     * accountType is not checked against the account fields that are filled. Nothing here clears
     * the Alipay fields when it is 2, or the bank fields when it is 1.
     */
    private int accountType;// 账号类型1支付宝2银行卡
    private String alipayAccount;//支付宝账号
    private String alipayRealName;//支付宝真实姓名
    private String bankName;//开户银行名
    private String bankCardNo;//银行卡号
    private String bankRealName;//银行卡姓名


    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(double returnMoney) {
        this.returnMoney = returnMoney;
    }

    /**
     * Returns true only for refundMethod 2. A value of 1, 3 or an unset 0 all give false, so the
     * method code alone decides the result and the amounts play no part.
     */
    public boolean isEnableReturnBack()
    {
        return refundMethod == 2;
    }
    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public String getReceiveAccountMoneyTips() {
        return receiveAccountMoneyTips;
    }

    public void setReceiveAccountMoneyTips(String receiveAccountMoneyTips) {
        this.receiveAccountMoneyTips = receiveAccountMoneyTips;
    }

    public int getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(int refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getRefundMethodTips() {
        return refundMethodTips;
    }

    public void setRefundMethodTips(String refundMethodTips) {
        this.refundMethodTips = refundMethodTips;
    }

    public String getRetundByAccountAmountTips() {
        return retundByAccountAmountTips;
    }

    public void setRetundByAccountAmountTips(String retundByAccountAmountTips) {
        this.retundByAccountAmountTips = retundByAccountAmountTips;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public void setAlipayRealName(String alipayRealName) {
        this.alipayRealName = alipayRealName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public void setBankRealName(String bankRealName) {
        this.bankRealName = bankRealName;
    }
}
