/*
 * Maps the integer codes of orders, refunds, returns and coupons to Chinese display labels and
 * answers yes/no questions about an order. Unknown codes give an empty label, except coupon types,
 * which fall back to the generic coupon label.
 */
package com.android.laidianyi.util;

import com.android.zalletix.model.OrderModel;

/**
 * Display texts and rules of order, refund and return states.
 */
public class OrderStatusUtil {

    /**
     * 退款状态：1审核中 2退款中 3退款完成 4退款失败
     */
    public static String getRefundStatusText(int refundStatus) {
        switch (refundStatus) {
            case 1:
                return "审核中";
            case 2:
                return "退款中";
            case 3:
                return "退款完成";
            case 4:
                return "退款失败";
            default:
                return "";
        }
    }

    /**
     * 退货状态：1审核中 2退货中 3退货完成 4退货失败
     */
    public static String getReturnGoodsStatusText(int returnGoodsStatus) {
        switch (returnGoodsStatus) {
            case 1:
                return "审核中";
            case 2:
                return "退货中";
            case 3:
                return "退货完成";
            case 4:
                return "退货失败";
            default:
                return "";
        }
    }

    /**
     * Shipped orders of this shop (not Taobao orders) can be confirmed as received.
     */
    public static boolean canConfirmReceive(OrderModel order) {
        // Example: status 4 with isTaobaoOrder() false gives true; the same status with
        // isTaobaoOrder() true gives false.
        return order.getOrderStatus() == 4 && !order.isTaobaoOrder();
    }

    /**
     * "" for a status without a text.
     */
    public static String getOrderStatusText(OrderModel order) {
        switch (order.getOrderStatus()) {
            case 1:
                return "待付款";
            case 2:
                return "已取消";
            case 3:
                // Status 3 splits on how the order is delivered: store pickup orders read as
                // awaiting pickup, all others as awaiting shipment.
                return order.isStorePicked() ? "待提货" : "待发货";
            case 4:
                return "待收货";
            case 5:
                return "已完成";
            // Code 10 lies outside the 1 to 5 run, and codes 6 to 9 get an empty label.
            case 10:
                return "清关中";
            default:
                return "";
        }
    }

    public static boolean hasRejectRecord(OrderModel order) {
        // True for exactly the codes getReturnGoodsStatusText has a label for, so 0 or any other
        // code means there is no return record.
        return order.getReturnGoodsStatus() >= 1 && order.getReturnGoodsStatus() <= 4;
    }

    public static boolean hasRefundRecord(OrderModel order) {
        // Uses the same 1 to 4 range that getRefundStatusText labels.
        return order.getRefundStatus() >= 1 && order.getRefundStatus() <= 4;
    }

    /**
     * 1 代金券, 2 优惠码, any other used coupon 优惠券.
     */
    public static String getCouponTypeText(int couponType) {
        switch (couponType) {
            case 1:
                return "代金券";
            case 2:
                return "优惠码";
            default:
                return "优惠券";
        }
    }
}
