/*
 * Holds one order as a bean: buyer, receiver and store-pickup details, item and coupon arrays, and
 * refund or return state, all exposed through getters and setters. Money amounts kept as text go
 * through setters that turn empty input into "0.00" and reformat it with the shared df formatter.
 * Their getters put "0.00" into an empty field when it is read, so reading can change state.
 * Several integer flags have both a raw getter and an is...() helper that compares against one
 * specific code. The class implements Serializable, so the item and coupon arrays are written
 * along with the order.
 */
package com.android.zalletix.model;

import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Text money fields hold the two-decimal text that their setters build. Double amounts such as
 * accountAmount, totalTariffAmount and the refund-balance fields are stored exactly as passed,
 * with no rounding.
 */
public class OrderModel implements Serializable {
    /**
     * 天猫店铺id
     */
    private String tmallShopId;
    /**
     * 天猫店铺名称
     */
    private String tmallShopName;
    /**
     * 客户id
     */
    private String customerId;

    /**
     * Free text kept apart from the int orderStatus below; nothing in this class links or converts
     * the two.
     */
    private String status;
    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * Holds display text produced by setPayment, not a number, so code that needs the amount must
     * parse it back.
     */
    private String payment;

    private String taobaoTradeId;

    private String tid;

    /**
     * Separate from the created field further down; no code here relates or converts the two
     * dates.
     */
    private String createDate;

    private String logo;

    private String cancleRemark;

    private String commission;

    private String incomeStatus;

    private String transportAmount;

    private String receiverName;

    private String receiverAddress;

    private String receiverMobile;

    private int totalItemNum;

    private String backReason;

    private String backRemark;

    private String created;

    private String goodsNo;

    private String goodsId; // 商品id

    private String backMoney;

    private String[] picInfoList;

    /**
     * Starts at -1 rather than one of the listed codes 1 to 4, so a status that was never set
     * stays distinguishable from every real code; refundStatus uses the same -1 start.
     */
    private int returnGoodsStatus = -1; // 退货状态：1审核中 2退货中 3退货完成 4退货失败

    private String moneyId; // 退款id

    private String refundMoney; // 退款金额

    private String refundTime; // 退款时间

    private String refundReason; // 退款原因

    private String refundRejectReason; // 退款拒绝原因

    private String applyTime; // 申请时间

    private int refundStatus = -1; // 退款状态：1审核中 2退款中 3退款完成 4退款失败

    private int integralNum;

    /**
     * Read by isTaobaoOrder(), whose spelling differs from this field name; only the value 1 makes
     * that helper return true.
     */
    private int isTabaoOrder;

    private OrderGoodsModel[] itemList;

    private String orderFrom; // 订单来源 1.常规订单 2.天猫订单 3.积分订单

    private String customerName;// 用户姓名

    private int integralDay; // 自动收货剩余天数

    /**
     * The -1 start is neither 0 nor a positive code, and hasUseCoupon only tests for 0, so an
     * order whose couponType was never set reports a coupon as used.
     */
    private int couponType = -1; // 是否使用优惠券 0是未使用 其他是使用
    
    private int businessType;//店铺类型 0 纯O2O （小店） 1 微店 2 微店自营品 3 小店自营品

    private String couponValue; // 优惠金额

    private double accountAmount; // 余额金额

    private OrderCouponModel[] couponList; // 优惠券列表

    private String storeAddress;// 提货门店地址
    private String storeTelephone;// 提货门店电话
    private String pickedUpTime;// 完成提货时间
    private String storePickedUpCode;// 提货码编号
    private String storePickedUpCodeBarCodeUrl;// 提货码条形码地址
    private String storePickedUpCodeQrCodeUrl;// 提货码二维码地址

    private String productAmount;// 商品的总金额
    /**
     * Both times are kept as plain text; this class never parses or compares serverTime with
     * endPayTime.
     */
    private String serverTime;// 服务器当前时间
    private String endPayTime;// 可支付的截至时间
    private String sendTime;// 送货时间
    private int isStorePicked;// 是否到店取

    private int isConfirmGoodsReceipt;// 是否上门验货
    private int refundMethod; // 0/1:不支持自行退货
    private int isExcessPayment; // 0/1:是否补差价（补差价不支持任何退货）
    private double totalTariffAmount;// 商品关税
    private double exemptionAmount;// 商品低于免征额的商品总额
    private double refundAccountAmount;// 可退款到余额的金额
    private double noRefundAccountAmount;// 不可退款到余额的金额
    private double longitude;// 经度
    private double latitude;// 纬度
    /**
     * Starts at -1, outside the listed codes 1 to 4, until a reason is set; the text backReasonId
     * is a separate field.
     */
    private int reasonId = -1;// 退款原因 1 拍错/多拍/不想要 2 缺货 3 未按约定时间发货4 协商一致 退款
    /**
     * Starts at -1; isIntegralOrder() tests for 1 only, so -1 and 0 both read as false.
     */
    private int isIntegralOrder = -1;// 是否是积分订单 0 否 1 是
    /**
     * Starts at -1; isOrderCancleByPayAccountFail() returns true only for an explicit 1.
     */
    private int isOrderCancleByPayAccountFail = -1;// 是否是余额支付失败，自动取消订单 0 否 1是
    private String buyerMessage;// 买家留言

    private String realName;// 用户真实姓名

    private String cardNo;// 优惠券码

    private int integralOrderNum;

    private String reduceMoney;//优惠金额

    /**
     * Kept as text, separate from the int reasonId; nothing in this class converts between the
     * two.
     */
    private String backReasonId;//后台返回的退款原因id

    private String expressName;

    private String expressNo;

    private String refundRemark;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Returns the raw code. The boolean view is isStorePicked(), which is true only when the code
     * is 1.
     */
    public int getIsStorePicked() {
        return isStorePicked;
    }

    /**
     * True only when the flag is exactly 1; 0 and any other code give false. The raw value is
     * available from getIsExcessPayment.
     */
    public boolean isExcessPayment() {
        return (1 == isExcessPayment);
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Compares refundMethod with 2, not 1. A value of 0, 1 or any other code returns false, so
     * only 2 yields true.
     */
    public boolean isEnabledReturnBack() {
        return (2 == refundMethod);
    }

    public int getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(int refundMethod) {
        this.refundMethod = refundMethod;
    }

    public int getIsExcessPayment() {
        return isExcessPayment;
    }

    public void setIsExcessPayment(int isExcessPayment) {
        this.isExcessPayment = isExcessPayment;
    }

    public boolean isStorePicked() {
        return (1 == isStorePicked);
    }

    public void setIsStorePicked(int isStorePicked) {
        this.isStorePicked = isStorePicked;
    }

    /**
     * True only for the code 1; the int behind it is returned unchanged by
     * getIsConfirmGoodsReceipt.
     */
    public boolean isConfirmGoodsReceipt() {
        return (1 == isConfirmGoodsReceipt);
    }

    public int getIsConfirmGoodsReceipt() {
        return isConfirmGoodsReceipt;
    }

    public void setIsConfirmGoodsReceipt(int isConfirmGoodsReceipt) {
        this.isConfirmGoodsReceipt = isConfirmGoodsReceipt;
    }

    /**
     * Both coordinates default to 0.0, so a never-set location and a real point at 0.0 look the
     * same here.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreTelephone() {
        return storeTelephone;
    }

    public void setStoreTelephone(String storeTelephone) {
        this.storeTelephone = storeTelephone;
    }

    public String getPickedUpTime() {
        return pickedUpTime;
    }

    public void setPickedUpTime(String pickedUpTime) {
        this.pickedUpTime = pickedUpTime;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public void setStorePickedUpCode(String storePickedUpCode) {
        this.storePickedUpCode = storePickedUpCode;
    }

    public String getStorePickedUpCodeBarCodeUrl() {
        return storePickedUpCodeBarCodeUrl;
    }

    public void setStorePickedUpCodeBarCodeUrl(String storePickedUpCodeBarCodeUrl) {
        this.storePickedUpCodeBarCodeUrl = storePickedUpCodeBarCodeUrl;
    }

    public String getStorePickedUpCodeQrCodeUrl() {
        return storePickedUpCodeQrCodeUrl;
    }

    public void setStorePickedUpCodeQrCodeUrl(String storePickedUpCodeQrCodeUrl) {
        this.storePickedUpCodeQrCodeUrl = storePickedUpCodeQrCodeUrl;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Unlike the text amounts, this double and the exemption and refund-balance doubles below are
     * returned exactly as set, with no two-decimal formatting.
     */
    public double getTotalTariffAmount() {
        return totalTariffAmount;
    }

    public void setTotalTariffAmount(double totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public double getExemptionAmount() {
        return exemptionAmount;
    }

    public void setExemptionAmount(double exemptionAmount) {
        this.exemptionAmount = exemptionAmount;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public double getNoRefundAccountAmount() {
        return noRefundAccountAmount;
    }

    public void setNoRefundAccountAmount(double noRefundAccountAmount) {
        this.noRefundAccountAmount = noRefundAccountAmount;
    }

    public double getRefundAccountAmount() {
        return refundAccountAmount;
    }

    public void setRefundAccountAmount(double refundAccountAmount) {
        this.refundAccountAmount = refundAccountAmount;
    }

    public int getIsOrderCancleByPayAccountFail() {
        return isOrderCancleByPayAccountFail;
    }

    public void setIsOrderCancleByPayAccountFail(int isOrderCancleByPayAccountFail) {
        this.isOrderCancleByPayAccountFail = isOrderCancleByPayAccountFail;
    }

    /**
     * The -1 default and 0 both return false; only an explicit 1 returns true.
     */
    public boolean isOrderCancleByPayAccountFail() {
        return (1 == isOrderCancleByPayAccountFail);
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public int getCouponType() {
        return couponType;
    }

    /**
     * Tests only for 0, so the -1 default and every positive code return true. Only an explicit 0
     * reports that no coupon was used.
     */
    public boolean hasUseCoupon() {
        return 0 != couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * Overwrites the field with "0.00" when StringUtils.isEmpty flags it, so calling this getter changes state and
     * toString then shows "0.00". It does not reformat; a value stored without the setter comes
     * back as stored.
     */
    public String getCouponValue() {
        if (StringUtils.isEmpty(couponValue)) {
            couponValue = "0.00";
        }
        return couponValue;
    }

    /**
     * One formatter per instance with pattern "0.00": at least one integer digit and exactly two
     * fraction digits. It rounds with DecimalFormat's default HALF_EVEN mode and uses the default
     * locale's decimal separator. For example, 0.125 formats as "0.12" and 7 as "7.00". The field
     * is neither static nor transient, so it is serialized along with each order.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Falls back to "0.00" when StringUtils.isEmpty flags the input, then stores the result of NumberUtil.toDouble formatted by
     * df. After this call the field always holds exactly two decimals.
     */
    public void setCouponValue(String couponValue) {
        if (StringUtils.isEmpty(couponValue)) {
            couponValue = "0.00";
        }
        this.couponValue = df.format(NumberUtil.toDouble(couponValue));
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public int getIsIntegralOrder() {
        return isIntegralOrder;
    }

    public void setIsIntegralOrder(int isIntegralOrder) {
        this.isIntegralOrder = isIntegralOrder;
    }

    public int getIntegralOrderNum() {
        return integralOrderNum;
    }

    /**
     * Compares with 1 only; the -1 default and 0 both mean this is not treated as an integral
     * order.
     */
    public boolean isIntegralOrder() {
        return (1 == isIntegralOrder);
    }

    public void setIntegralOrderNum(int integralOrderNum) {
        this.integralOrderNum = integralOrderNum;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Uses the same lazy fill as the coupon value: an empty field is replaced by "0.00" and keeps
     * that value afterwards. Text placed in the field without setReduceMoney is returned
     * unformatted.
     */
    public String getReduceMoney() {
        if (StringUtils.isEmpty(reduceMoney)) {
            reduceMoney = "0.00";
        }
        return reduceMoney;
    }

    public void setReduceMoney(String reduceMoney) {
        if (StringUtils.isEmpty(reduceMoney)) {
            reduceMoney = "0.00";
        }
        this.reduceMoney = df.format(NumberUtil.toDouble(reduceMoney));
    }

    public String getBackReasonId() {
        return backReasonId;
    }

    public void setBackReasonId(String backReasonId) {
        this.backReasonId = backReasonId;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * An empty field is overwritten with "0.00" before it is returned, so the field and later
     * toString output change after the first read.
     */
    public String getRefundMoney() {
        if (StringUtils.isEmpty(refundMoney)) {
            refundMoney = "0.00";
        }
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        if (StringUtils.isEmpty(refundMoney)) {
            refundMoney = "0.00";
        }
        this.refundMoney = df.format(NumberUtil.toDouble(refundMoney));
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns the array reference itself and the setter stores the caller's array, so edits to the
     * array through either side show up in this order.
     */
    public String[] getPicInfoList() {
        return picInfoList;
    }

    public void setPicInfoList(String[] picInfoList) {
        this.picInfoList = picInfoList;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(int returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getCancleRemark() {
        return cancleRemark;
    }

    public void setCancleRemark(String cancleRemark) {
        this.cancleRemark = cancleRemark;
    }

    public int getIntegralDay() {
        return integralDay;
    }

    public void setIntegralDay(int integralDay) {
        this.integralDay = integralDay;
    }

    /**
     * The coupon array is shared, not copied, in both directions; a null array is printed as
     * "null" by toString.
     */
    public OrderCouponModel[] getCouponList() {
        return couponList;
    }

    public void setCouponList(OrderCouponModel[] couponList) {
        this.couponList = couponList;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Lazy default: when StringUtils.isEmpty flags the field, "0.00" is stored and returned. A
     * non-empty value is returned as it stands.
     */
    public String getPayment() {
        if (StringUtils.isEmpty(payment)) {
            payment = "0.00";
        }
        return payment;
    }

    public void setPayment(String payment) {
        if (StringUtils.isEmpty(payment)) {
            payment = "0.00";
        }
        this.payment = df.format(NumberUtil.toDouble(payment));
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Fills an empty commission with "0.00" on read; any other stored text comes back unchanged.
     */
    public String getCommission() {
        if (StringUtils.isEmpty(commission)) {
            commission = "0.00";
        }
        return commission;
    }

    public void setCommission(String commission) {
        if (StringUtils.isEmpty(commission)) {
            commission = "0.00";
        }
        this.commission = df.format(NumberUtil.toDouble(commission));
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    /**
     * Returns "0.00" for an empty field and keeps it stored, so a missing transport amount reads
     * as zero from then on.
     */
    public String getTransportAmount() {
        if (StringUtils.isEmpty(transportAmount)) {
            transportAmount = "0.00";
        }
        return transportAmount;
    }

    /**
     * Follows the same empty-to-"0.00" then df path as the other text amounts; a parsed 8.456
     * becomes "8.46".
     */
    public void setTransportAmount(String transportAmount) {
        if (StringUtils.isEmpty(transportAmount)) {
            transportAmount = "0.00";
        }
        this.transportAmount = df.format(NumberUtil.toDouble(transportAmount));
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public int getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(int totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getBackReason() {
        return backReason;
    }

    public void setBackReason(String backReason) {
        this.backReason = backReason;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public void setBackRemark(String backRemark) {
        this.backRemark = backRemark;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * Reading an empty backMoney stores and returns "0.00"; a value that reached the field without
     * the setter is not reformatted here.
     */
    public String getBackMoney() {
        if (StringUtils.isEmpty(backMoney)) {
            backMoney = "0.00";
        }
        return backMoney;
    }

    public void setBackMoney(String backMoney) {
        if (StringUtils.isEmpty(backMoney)) {
            backMoney = "0.00";
        }
        this.backMoney = df.format(NumberUtil.toDouble(backMoney));
    }

    public int getIsTabaoOrder() {
        return isTabaoOrder;
    }

    /**
     * Reads the isTabaoOrder field and is true only for 1.
     */
    public boolean isTaobaoOrder() {
        return (1 == isTabaoOrder);
    }

    public void setIsTabaoOrder(int isTabaoOrder) {
        this.isTabaoOrder = isTabaoOrder;
    }

    /**
     * Hands out the stored array reference, so changes made to the returned array affect this
     * order. When the order is serialized, each non-null element must itself be Serializable, or
     * writeObject throws NotSerializableException.
     */
    public OrderGoodsModel[] getItemList() {
        return itemList;
    }

    public void setItemList(OrderGoodsModel[] itemList) {
        this.itemList = itemList;
    }

    public int getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    /**
     * Reads fields directly instead of through getters, so a text amount that was never set prints
     * as null rather than "0.00", unless its getter has already filled it. businessType, df and
     * every field declared after couponList are not printed. Arrays.toString prints "null" for a
     * null array and otherwise calls each element's own toString.
     */
    @Override
    public String toString() {
        return "OrderModel [tmallShopId=" + tmallShopId + ", tmallShopName=" +
                tmallShopName + ", customerId=" + customerId + ", status=" +
                status + ", orderStatus=" + orderStatus + ", payment=" + payment +
                ", taobaoTradeId=" + taobaoTradeId + ", tid=" + tid +
                ", createDate=" + createDate + ", logo=" + logo + ", cancleRemark=" +
                cancleRemark + ", commission=" + commission + ", incomeStatus=" +
                incomeStatus + ", transportAmount=" + transportAmount +
                ", receiverName=" + receiverName + ", receiverAddress=" +
                receiverAddress + ", receiverMobile=" + receiverMobile +
                ", totalItemNum=" + totalItemNum + ", backReason=" + backReason +
                ", backRemark=" + backRemark + ", created=" + created +
                ", goodsNo=" + goodsNo + ", goodsId=" + goodsId + ", backMoney=" +
                backMoney + ", picInfoList=" + Arrays.toString(picInfoList) +
                ", returnGoodsStatus=" + returnGoodsStatus + ", moneyId=" + moneyId +
                ", refundMoney=" + refundMoney + ", refundTime=" + refundTime +
                ", refundReason=" + refundReason + ", refundRejectReason=" +
                refundRejectReason + ", applyTime=" + applyTime + ", refundStatus=" +
                refundStatus + ", integralNum=" + integralNum + ", isTabaoOrder=" +
                isTabaoOrder + ", itemList=" + Arrays.toString(itemList) +
                ", orderFrom=" + orderFrom + ", customerName=" + customerName +
                ", integralDay=" + integralDay + ", couponType=" + couponType +
                ", couponValue=" + couponValue + ", accountAmount=" +
                accountAmount + ", couponList=" + Arrays.toString(couponList) + "]";
    }


}
