/*
 * Covers seed orders in several states, logged in as customer 1001. Each test opens the screen,
 * waits for its status line, then clicks real views and checks the texts, dialogs, toasts and
 * intents that follow. Requests finish off the main thread, so checks poll with
 * TestSupport.waitFor. Cases that need other data restart the server on an edited seed through
 * reseed, and screens the detail opens for a result are run for real, their result handed back
 * with receiveResult.
 */
package app.zalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.laidianyi.common.TestSupport;
import com.android.laidianyi.util.OrderStatusUtil;
import com.android.laidianyi.util.RefundAccountUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.android.zalletix.model.OrderModel;
import com.android.zalletix.model.RefundAccountModel;
import com.android.zalletix.model.SubbranchInfoModel;
import com.android.laidianyi.widget.CallConfirmDialog;
import com.android.laidianyi.widget.ConfirmDialog;
import com.u1city.module.util.PreferencesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.EasySupportServer;

/** The order detail started as RefundNavigator.openOrderDetail starts it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private EasySupportServer server;
    /**
     * The application the navigator starts activities from; its shadow holds the started intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn(1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Restarts the server on a changed copy of the seed. */
    private void reseed(Consumer<JSONObject> edit) throws Exception {
        server.stop();
        // Every reseed starts again from the seed file, so changes made through the old server,
        // such as a cancel or a saved account, are dropped.
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        edit.accept(db);
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), db.toJSONString().getBytes(StandardCharsets.UTF_8));
        // Port 0 and then getPort: the test takes whatever port the new server reports.
        server = EasySupportServer.start(0, seed.getPath());
        // Deleted right after start, so the server must have read the file by then.
        seed.delete();
        // Repoints the JVM's http.proxyPort so requests that honour it reach the restarted server.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    private OrderDetailActivity open(String orderId) throws Exception {
        // Lets the navigator build and start the intent, then builds the activity from that
        // captured intent through resume.
        RefundNavigator.openOrderDetail(app, orderId, "0");
        Intent intent = shadowOf(app).getNextStartedActivity();
        final OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // An empty status means the order has not loaded yet.
        TestSupport.waitFor(() -> status(a).length() > 0);
        return a;
    }

    private static String text(OrderDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String status(OrderDetailActivity a) {
        return text(a, R.id.activity_order_detail_status_tv);
    }

    private static boolean shown(OrderDetailActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the view; it must start the given screen. */
    private static Intent clickStarts(OrderDetailActivity a, int id, Class<?> screen) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands each started intent out once, so a later call returns the next one
        // started.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static ConfirmDialog cancel(OrderDetailActivity a) {
        a.findViewById(R.id.activity_order_detail_cancel_tv).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The right button is the confirming one; the dialog is returned so callers can check it
        // closed.
        dialog.getRightButton().performClick();
        return dialog;
    }

    @Test
    public void unpaidOrderCountsDownPaysAndCancelsThroughTheServer() throws Exception {
        final OrderDetailActivity a = open("5001");
        assertTrue(status(a).contains("待付款"));
        assertTrue(shown(a, R.id.activity_order_detail_count_down_tv));
        assertTrue(text(a, R.id.activity_order_detail_count_down_tv).contains("内完成支付"));
        assertEquals("36", text(a, R.id.activity_order_detail_integration_tv));
        Intent pay = clickStarts(a, R.id.activity_order_detail_action_tv, PayActivity.class);
        assertEquals("5001", ((OrderModel) pay.getSerializableExtra("model_order")).getTid());
        // The pay button also stores isDetailToPay as 1 in preferences.
        assertEquals(1, PreferencesUtil.getInt(a, "isDetailToPay", 0));

        // A second screen of the same order, opened before the cancel, keeps showing the old
        // status until a broadcast reloads it.
        final OrderDetailActivity other = open("5001");
        ConfirmDialog dialog = cancel(a);
        TestSupport.waitFor(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertTrue(status(a).contains("已取消"));
        assertFalse(shown(a, R.id.activity_order_detail_cancel_tv));

        // Another screen of the order reloads on either refresh broadcast and reads it cancelled from the server.
        assertTrue(status(other).contains("待付款"));
        for (String refresh : new String[]{"ORDER_REFUND_APPLY_SUCCESS", "ACTION_ORDER_STATE_CHANGE_REFRESH"}) {
            // This action sets 待发货 locally without a request, so each refresh must truly reload
            // from the server to show 已取消 again; without the reset the second pass would see the
            // first's result.
            app.sendBroadcast(new Intent("ACTION_CHANGE_ORDER_TO_SEND"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(status(other).contains("待发货"));
            app.sendBroadcast(new Intent(refresh));
            TestSupport.waitFor(() -> status(other).contains("已取消"));
        }
    }

    @Test
    public void deadlinePassedShowsTheTimeOutPath() throws Exception {
        // A cancel after the deadline: the server answers time-out; shown cancelled without the success toast.
        OrderDetailActivity late = open("5002");
        final ConfirmDialog dialog = cancel(late);
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertTrue(status(late).contains("已取消"));
        // The latest toast must not be the success message, which separates the time-out answer
        // from a normal cancel.
        assertNotEquals("订单取消成功", ShadowToast.getTextOfLatestToast());

        // The countdown reaching zero shows the order cancelled and the time-out dialog.
        final String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 120000));
        // The test counts on orders[0] being order 5001, which it opens next.
        reseed(db -> db.getJSONArray("orders").getJSONObject(0).put("endPayTime", end));
        OrderDetailActivity a = open("5001");
        assertTrue(shown(a, R.id.activity_order_detail_count_down_tv));
        // idleFor runs the looper's delayed tasks across 125 simulated seconds, 5 past the
        // deadline, so the countdown reaches zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertTrue(status(a).contains("已取消"));
        AlertDialog timeOut = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付期限过了，下次要早点哦。", ((TextView) timeOut.findViewById(R.id.tv_refund_apply_title)).getText().toString());
        timeOut.findViewById(R.id.tv_apply_ok).performClick();
        // Closing the time-out dialog leaves the detail screen open.
        assertFalse(timeOut.isShowing() || a.isFinishing());

        // Cancelled before its deadline, the order's countdown stops: no time-out comes later.
        OrderDetailActivity cancelled = open("5001");
        cancel(cancelled);
        TestSupport.waitFor(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Same 125 seconds again; an unchanged count of shown dialogs means no time-out fired
        // after the cancel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shippedOrderConfirmsReceiptThenOpensTheEvaluation() throws Exception {
        final OrderDetailActivity a = open("5004");
        assertTrue(status(a).contains("待收货"));
        // The logistics row appears only after its own data arrives, later than the status.
        TestSupport.waitFor(() -> shown(a, R.id.activity_order_detail_logistics_rl));
        assertEquals("Out for delivery", text(a, R.id.layout_logistics_item_des_tv));
        assertEquals("5004", clickStarts(a, R.id.activity_order_detail_logistics_rl, LogisticsDetailActivity.class).getStringExtra("order_id"));

        a.findViewById(R.id.order_detail_confirm_receive_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> status(a).contains("已完成"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // The clickStarts above consumed the logistics intent, so the next started one is the
        // evaluation screen.
        assertEquals(EvaluatsCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storePickupShowsCodeStoreAndRefund() throws Exception {
        OrderDetailActivity a = open("5003");
        assertTrue(status(a).contains("待提货"));
        assertEquals("1 Lake Road", text(a, R.id.off_line_goods_address_tv));
        // A pickup order hides the receiver block.
        assertFalse(shown(a, R.id.activity_order_detail_receiver_rl));
        a.findViewById(R.id.order_detail_check_code_tv).performClick();
        TextView code = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("884211", code.getText().toString());

        a.findViewById(R.id.off_line_goods_store_phone_tv).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof CallConfirmDialog);
        ArrayList<View> keep = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains 呼叫; the first found is pressed.
        call.getWindow().getDecorView().findViewsWithText(keep, "呼叫", View.FIND_VIEWS_WITH_TEXT);
        keep.get(0).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertTrue(dial.getDataString().contains("057100000001"));
        assertFalse(call.isShowing());

        Intent map = clickStarts(a, R.id.off_line_goods_address_location_iv, SubbranchMapActivity.class);
        // The store model travels as a Serializable extra, the same store whose address shows
        // above.
        assertEquals("Zalletix West Lake", ((SubbranchInfoModel) map.getSerializableExtra("detail_subbranch_info")).getStoreName());
        Intent refund = clickStarts(a, R.id.activity_order_detail_action_tv, ApplyRefundActivity.class);
        assertEquals(1, refund.getIntExtra("type", 0));
        assertEquals("5003", ((OrderModel) refund.getSerializableExtra("model_order")).getTid());

        // Applying, then back on the detail: its result reloads it and the refund row shows.
        assertFalse(shown(a, R.id.activity_order_detail_refund_ll));
        // A request code of 0 or more means the form was started for a result; a negative one
        // would behave like a plain start.
        assertTrue(shadowOf(a).getNextStartedActivityForResult().requestCode >= 0); // a result is asked for
        // The form is built from the same intent the detail sent and submitted for real.
        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, refund).setup().get();
        apply.findViewById(R.id.bt_action).performClick();
        TestSupport.waitFor(() -> apply.isFinishing());
        assertEquals(1, shadowOf(apply).getResultCode());
        // receiveResult hands code 1 back to the detail for that intent, which makes it reload and
        // show the refund row.
        shadowOf(a).receiveResult(refund, 1, null);
        TestSupport.waitFor(() -> shown(a, R.id.activity_order_detail_refund_ll));
        assertTrue(text(a, R.id.activity_order_detail_refund_tv).contains("审核中"));
    }

    @Test
    public void receivedOrderShowsCouponsReturnRecordAndReturnGoods() throws Exception {
        OrderDetailActivity a = open("5005");
        assertTrue(status(a).contains("已完成"));
        assertEquals("5 off 50", text(a, R.id.activity_order_detail_get_coupon_tv));
        assertFalse(shown(a, R.id.activity_order_detail_refund_ll));
        // The return record shows under the reject row while the refund row stays hidden.
        assertTrue(text(a, R.id.activity_order_detail_reject_tv).contains("审核中"));
        assertEquals("8001", clickStarts(a, R.id.activity_order_detail_reject_ll, RefundGoodsOrderDetailsActivity.class).getStringExtra("return_goods_id"));
        Intent back = clickStarts(a, R.id.activity_order_detail_action_tv, RefundGoodsSelectionActivity.class);
        assertEquals("5005", ((OrderModel) back.getSerializableExtra("model_order")).getTid());
    }

    @Test
    public void orderCancelledByFailedPayShowsTheRefundAccountNotice() throws Exception {
        // Refund to the balance and a complete account: only the refund record shows.
        final OrderDetailActivity a = open("5006");
        // The notice text is filled even when its view ends hidden, so waiting on the text marks
        // the load as done.
        TestSupport.waitFor(() -> text(a, R.id.activity_order_detail_mix_pay_failed_tv).length() > 0);
        assertFalse(shown(a, R.id.activity_order_detail_mix_pay_failed_tv) || shown(a, R.id.activity_order_detail_fail_pay_rl));
        assertTrue(text(a, R.id.activity_order_detail_refund_tv).contains("审核中"));
        assertEquals("9001", clickStarts(a, R.id.activity_order_detail_refund_ll, RefundOrderDetailActivity.class).getStringExtra("money_id"));

        // No refund account yet: the notice asks to complete it and the action opens the refund form.
        reseed(db -> db.getJSONArray("customers").getJSONObject(0).put("refundAccount", JSON.parseObject("{\"accountType\":0}")));
        final OrderDetailActivity b = open("5006");
        TestSupport.waitFor(() -> shown(b, R.id.activity_order_detail_mix_pay_failed_tv));
        assertTrue(text(b, R.id.activity_order_detail_mix_pay_failed_tv).contains("请尽快完善退款信息"));
        Intent form = clickStarts(b, R.id.activity_order_detail_fail_pay_action_tv, RefundAccountActivity.class);
        assertEquals(4, form.getIntExtra("type", 0));
        assertEquals("9001", form.getStringExtra("money_id"));

        // Completing the account: refused while empty, then saved; the detail no longer asks for it.
        RefundAccountActivity account = Robolectric.buildActivity(RefundAccountActivity.class, form).setup().get();
        // The form shows the refund it loaded; waiting on that text makes sure it is ready before
        // submitting.
        TestSupport.waitFor(() -> account.contentTv.getText().toString().contains("refundMoney: 120"));
        account.findViewById(R.id.bt_action).performClick();
        assertEquals("请填写支付宝账号和真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) account.findViewById(R.id.et_input)).setText("bob@example.com");
        ((EditText) account.findViewById(R.id.et_real_name)).setText("Bob");
        account.findViewById(R.id.bt_action).performClick();
        TestSupport.waitFor(() -> account.isFinishing());
        assertEquals(1, shadowOf(account).getResultCode());
        shadowOf(b).receiveResult(form, 1, null);
        // A fresh screen reads the saved account from the server, so the notice stays hidden
        // again.
        final OrderDetailActivity completed = open("5006");
        TestSupport.waitFor(() -> text(completed, R.id.activity_order_detail_mix_pay_failed_tv).length() > 0);
        assertFalse(shown(completed, R.id.activity_order_detail_mix_pay_failed_tv) || shown(completed, R.id.activity_order_detail_fail_pay_rl));

        // Refund along the original route: the notice only says it will be refunded.
        reseed(db -> db.getJSONArray("refunds").getJSONObject(0).put("refundMethod", 2));
        final OrderDetailActivity c = open("5006");
        TestSupport.waitFor(() -> shown(c, R.id.activity_order_detail_mix_pay_failed_tv));
        assertTrue(text(c, R.id.activity_order_detail_mix_pay_failed_tv).contains("已支付的金额将退款"));
        // The action row stays hidden: nothing is asked of the customer here.
        assertFalse(shown(c, R.id.activity_order_detail_fail_pay_rl));
    }

    @Test
    public void confirmReceiptAndRefundAccountRules() {
        OrderModel taobao = new OrderModel();
        taobao.setOrderStatus(4);
        taobao.setIsTabaoOrder(1);
        // A status-4 order with setIsTabaoOrder(1) still cannot be confirmed received.
        assertFalse(OrderStatusUtil.canConfirmReceive(taobao));

        assertFalse(RefundAccountUtil.shouldImproveAccount(null));
        RefundAccountModel account = new RefundAccountModel();
        account.setAccountType(1);
        account.setAlipayAccount("bob@example.com");
        // Type 1 with an alipay account but no real name still counts as incomplete.
        assertTrue(RefundAccountUtil.shouldImproveAccount(account));
        account.setAccountType(2);
        account.setBankName("Bank");
        account.setBankCardNo("6222");
        account.setBankRealName("Bob");
        // Type 2 with bank name, card number and real name counts as complete.
        assertFalse(RefundAccountUtil.shouldImproveAccount(account));
    }
}
