/*
 * Checks the model getters that screens read money and flags from. Amount text comes back with two
 * decimals, and empty, null, non-numeric or unset input reads as 0.00. Integer flags stored as
 * text read 0 until set, and a double payment is rounded half up from its decimal form.
 */
package com.android.zalletix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The money and status rules in the models that the order, payment and home screens rest on. */
public class ModelRulesTest {

    @Test
    public void orderMoneyIsFormattedToTwoDecimalsAndEmptyReadsAsZero() {
        OrderModel order = new OrderModel();
        // "12.5" is padded to "12.50", while the empty, null and non-numeric inputs below all come
        // back as "0.00".
        order.setPayment("12.5");
        order.setCouponValue("");
        order.setRefundMoney(null);
        order.setTransportAmount("abc");
        assertEquals("12.50", order.getPayment());
        assertEquals("0.00", order.getCouponValue());
        assertEquals("0.00", order.getRefundMoney());
        assertEquals("0.00", order.getTransportAmount());
        // A getter on a never-set amount stores "0.00" too.
        assertEquals("0.00", order.getBackMoney());
    }

    @Test
    public void orderStatusFlagsStartUnsetAndTurnOnOnlyForOne() {
        OrderModel order = new OrderModel();
        assertFalse(order.isIntegralOrder());
        assertFalse(order.isOrderCancleByPayAccountFail());
        // hasUseCoupon is true before any coupon type is set and becomes false only once the type
        // is 0.
        assertTrue(order.hasUseCoupon());
        order.setCouponType(0);
        assertFalse(order.hasUseCoupon());
        order.setIsStorePicked(1);
        assertTrue(order.isStorePicked());
        // Refund method 2 allows a return; method 1 does not.
        order.setRefundMethod(2);
        assertTrue(order.isEnabledReturnBack());
        order.setRefundMethod(1);
        assertFalse(order.isEnabledReturnBack());
    }

    @Test
    public void paymentRoundsHalfUpFromTheDecimalText() {
        PaySuccessModel model = new PaySuccessModel();
        // As a double, 2.675 is slightly below 2.675, so rounding the binary value would give
        // 2.67. Expecting 2.68 shows the rounding starts from the decimal text.
        model.setPayment(2.675);
        assertEquals(2.68, model.getPayment(), 0);
    }

    @Test
    public void priceRangesPassThroughAndPricesAreFormatted() {
        ProductModel product = new ProductModel();
        // A range with ~ is returned as given, while a single price such as "8" becomes "8.00".
        product.setPrice("10~20");
        product.setMemberPrice("8");
        assertEquals("10~20", product.getPrice());
        assertEquals("8.00", product.getMemberPrice());
        PromotionGoodsModel promotion = new PromotionGoodsModel();
        assertEquals("0.00", promotion.getPromotionPrice());
    }

    @Test
    public void intsStoredAsTextReadBackAsZeroWhenUnset() {
        GoodsModel goods = new GoodsModel();
        // An unset pre-sale flag reads as 0, and once set it reads back as the int it was set to.
        assertEquals(0, goods.getIsPreSale());
        goods.setIsPreSale(1);
        assertEquals(1, goods.getIsPreSale());
        assertEquals("0.00", goods.getPromotionPrice());
    }
}
