/*
 * Tests paying an order from the balance and every branch of the payment result page, each against
 * a fresh local server with customer 1001 logged in. Each test builds activities with Robolectric,
 * clicks their views, and waits with TestSupport.waitFor for the server's asynchronous answers
 * before it checks started intents, toasts and view text. The polling test moves the main looper's
 * clock along with real time, so the page's handler fires its runnable at its own period while
 * answers arrive on other threads. The helpers fetch an order as the detail screen would, build a
 * result page from an order number and a page type, and read the next started intent.
 */
package app.zalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.App;
import app.zalletix.a15630.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.laidianyi.common.TestSupport;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.OrderModel;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.PreferencesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.EasySupportServer;

/** Paying an order from the balance and the payment result screens. */
@RunWith(RobolectricTestRunner.class)
public class PaySucceedActivityTest {

    /**
     * The overpayment test replaces this with a server started from a modified seed, so tearDown
     * stops whichever server the field holds at the end.
     */
    private EasySupportServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so an order paid in one test, such as 5001, is unpaid
        // again in the next.
        server = TestSupport.startServer();
        // Requests made directly later, such as submitPayOrderByOrderId(1001, ...), use this same
        // customer id.
        TestSupport.logIn(1001);
    }

    @After
    public void tearDown() {
        // By now the first server of the overpayment test has already been stopped there, so this
        // stops only the current one.
        server.stop();
    }

    @Test
    public void payingFromTheBalanceShowsTheSuccessPage() throws Exception {
        // As the order detail opens the payment screen.
        PreferencesUtil.putInt(App.getContext(), "isDetailToPay", 1);
        // The order comes from order(), so the payment screen gets the same parsed fields the
        // order detail would pass it.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("model_order", order("5001"))).setup().get();
        // Payment goes through the server, so the next screen has not started yet when the click
        // returns and is waited for.
        pay.findViewById(R.id.bt_action).performClick();
        Intent next = waitForStarted(pay);
        assertEquals(PaySucceedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZX20240501001", next.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO"));
        // Page type 0 is the order page, and any other value gives the exchange page, as
        // theButtonsOpenTheirScreens shows with 1.
        assertEquals(0, next.getIntExtra("pageType", -1));
        assertTrue(pay.isFinishing());
        // The first broadcast is the refresh that tells order lists the state changed, sent as the
        // payment screen finishes.
        assertEquals("ACTION_ORDER_STATE_CHANGE_REFRESH",
                shadowOf(App.getContext()).getBroadcastIntents().get(0).getAction());

        // The result page gets exactly the intent the payment screen sent, so its order number and
        // page type are tested as produced.
        PaySucceedActivity page = Robolectric.buildActivity(PaySucceedActivity.class, next).setup().get();
        // The title changes only once the page's status query is answered, so it is waited for
        // instead of read at once.
        TestSupport.waitFor(() -> "支付成功".equals(text(page, R.id.tv_title)));
        assertEquals("订单编号：ZX20240501001", text(page, R.id.tv_orderid_pay_succeed));
        // The amount is shown with one decimal (36.0), while the points are a whole number (36).
        assertEquals("订单金额：¥36.0", text(page, R.id.tv_money_pay_succeed));
        assertEquals("购物积分：36", text(page, R.id.tv_points_pay_succeed));
        assertTrue(text(page, R.id.tv_mind2_pay_succeed).contains(page.getString(R.string.app_name)));
        // This hint shows for order 5001, but it is gone for pickup order 5003 in
        // theButtonsOpenTheirScreens.
        assertEquals(View.VISIBLE, vis(page, R.id.tv_mind_pay_succeed));
        // Up to three goods not in the order; member price when positive, else the price.
        assertEquals("Oolong tea 250g", text(page, R.id.tv_goodsone_pay_succeed));
        assertEquals("25.0", text(page, R.id.tv_priceone_pay_succeed));
        assertEquals("58.0", text(page, R.id.tv_pricetwo_pay_succeed));
        assertEquals("110.0", text(page, R.id.tv_pricethree_pay_succeed));
    }

    @Test
    public void aShortBalanceIsRefused() throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("model_order", order("5007"))).setup().get();
        pay.findViewById(R.id.bt_action).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账户余额不足，当前余额500.00元", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void aPendingPaymentIsAskedAboutOncePerPeriodUntilTheServerSaysPaid() throws Exception {
        PaySucceedActivity page = succeedPage("ZX20240501001", 0);
        // The page schedules its runnable again only when the first answer says the payment is
        // pending, so the callback shows that answer has come.
        TestSupport.waitFor(() -> page.handler.hasCallbacks(page.runnable)); // the first answer: pending
        // The looper's clock follows the real one, so the server answers in between the polls.
        long start = SystemClock.uptimeMillis();
        // For 4500 ms of real time the looper is moved on 20 ms at a time, so scheduled polls run
        // near their real time and answers can be delivered in between.
        while (SystemClock.uptimeMillis() - start < 4500) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // This is polls per 1500 ms: 3 runs over 4500 ms give 1.0, and the bounds 0.5 to 1.2 allow
        // about 2 to 3.6 runs, which catches both a stalled poll and a poll with no delay.
        double perPeriod = page.runCount * 1500.0 / (SystemClock.uptimeMillis() - start);
        assertTrue(page.runCount + " requests", perPeriod >= 0.5 && perPeriod <= 1.2);
        // The order block stays hidden while the payment is still pending.
        assertEquals(View.GONE, vis(page, R.id.llyt_order_succeed));

        // Leaving another screen of it, while it waits to ask or while it asks, ends that screen's polling.
        for (boolean asking : new boolean[]{false, true}) {
            // This is a second page for the same order, so destroying it must stop its polling
            // without touching the first page.
            ActivityController<PaySucceedActivity> left = Robolectric.buildActivity(PaySucceedActivity.class, page.getIntent()).setup();
            // Waits for this page's first pending answer, after which it has a poll queued.
            TestSupport.waitFor(() -> left.get().handler.hasCallbacks(left.get().runnable));
            if (asking) {
                // Running one period fires the queued poll, so the page is destroyed while that
                // request is still in flight.
                idle1500();
            }
            left.destroy();
            long end = System.currentTimeMillis() + 2000; // an answer under way comes well within this
            do {
                // On every pass, including after idle() delivers a late answer, the destroyed page
                // must have nothing scheduled.
                assertFalse(left.get().handler.hasCallbacks(left.get().runnable));
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            } while (System.currentTimeMillis() < end);
        }

        AtomicReference<String> paid = new AtomicReference<>();
        // This pays order 5001 for customer 1001 directly, behind the result page's back; the null
        // activity means no screen is tied to the callback.
        EasySupportApi.getInstance().submitPayOrderByOrderId(1001, 5001, 1, new RequestCallback((Activity) null) {
            @Override
            public void onResult(ApiResult result) {
                paid.set(result.getCode());
            }
        });
        // Only an answer of any code is waited for; the title check below is what shows the
        // payment took.
        TestSupport.waitFor(() -> paid.get() != null);
        // One more period lets the page's next poll run and see the order as paid.
        idle1500();
        TestSupport.waitFor(() -> "支付成功".equals(text(page, R.id.tv_title)));
        // The final answer asks no more.
        int asked = page.runCount;
        // A full period, then 300 ms of real time and an idle, gives any stray poll time to run
        // and be answered; neither may happen.
        idle1500();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.handler.hasCallbacks(page.runnable));
        assertEquals(asked, page.runCount);
    }

    @Test
    public void aFailedPaymentOpensThePayFailedScreenAndOtherCodesToast() throws Exception {
        // For this order number the server answers that the payment failed, so the page leaves for
        // the failure screen at once.
        PaySucceedActivity page = succeedPage("ZX20240506006", 0);
        Intent failed = waitForStarted(page);
        assertEquals(PayFailedActivity.class.getName(), failed.getComponent().getClassName());
        // These extras come from the server's answer: order id, money id, the payment as a
        // one-decimal string, and the refund method.
        assertEquals(5006, failed.getIntExtra("order_id", 0));
        assertEquals(9001, failed.getIntExtra("money_id", 0));
        assertEquals("120.0", failed.getStringExtra("Payment"));
        assertEquals(1, failed.getIntExtra("refundMethod", 0));
        assertTrue(page.isFinishing());

        PayFailedActivity screen = Robolectric.buildActivity(PayFailedActivity.class, failed).setup().get();
        assertEquals("支付失败，退款金额：¥120.0", text(screen, R.id.tv_content));
        // The money id arrives at the failure screen as an int extra and is passed on to the
        // refund account screen as the string "9001".
        Intent account = assertOpens(screen, R.id.bt_action, RefundAccountActivity.class);
        assertEquals(4, account.getIntExtra("type", 0));
        assertEquals("9001", account.getStringExtra("money_id"));

        // Any other code toasts the server's message and does not poll.
        PaySucceedActivity unknown = succeedPage("NOPE", 0);
        // The toast is the message the server sends for an unknown order number.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.handler.hasCallbacks(unknown.runnable));
    }

    @Test
    public void theButtonsOpenTheirScreens() throws Exception {
        // Paid store pickup order 5003: pickup code, order detail, a recommended item, continue shopping.
        PaySucceedActivity page = succeedPage("ZX20240502003", 0);
        TestSupport.waitFor(() -> "支付成功".equals(text(page, R.id.tv_title)));
        // The pickup code is shown only for this store pickup order.
        assertEquals("您的门店自提码为884211", text(page, R.id.pay_succeed_store_code_tv));
        assertEquals(View.GONE, vis(page, R.id.tv_mind_pay_succeed));
        // Both the pickup code link and the order button open the order detail with order_id as
        // the string "5003".
        assertEquals("5003", assertOpens(page, R.id.pay_succeed_store_code_check_tv, OrderDetailActivity.class).getStringExtra("order_id"));
        assertEquals("5003", assertOpens(page, R.id.btn_order_pay_succeed, OrderDetailActivity.class).getStringExtra("order_id"));
        // The first recommended tile passes its item id and type as int extras.
        Intent item = assertOpens(page, R.id.rl_goodsone_pay_succeed, ProDetailActivity.class);
        assertEquals(7001, item.getIntExtra("localItemId", 0));
        assertEquals(1, item.getIntExtra("itemType", 0));
        // Continue shopping starts nothing and only finishes the page.
        page.findViewById(R.id.btn_shopping_pay_succeed).performClick();
        assertTrue(page.isFinishing());

        // Any other page type is the exchange page.
        PaySucceedActivity exchange = succeedPage("ZX20240502003", 1);
        // Page type 1 switches the title and layout to the exchange page for the same order.
        TestSupport.waitFor(() -> "兑换成功".equals(text(exchange, R.id.tv_title)));
        assertEquals(View.VISIBLE, vis(exchange, R.id.llyt_exchange_succeed));
        assertEquals(View.GONE, vis(exchange, R.id.llyt_order_succeed));
        assertEquals("5003", assertOpens(exchange, R.id.btn_OrderDetail, OrderDetailActivity.class).getStringExtra("order_id"));
        // Showing other products opens the points store and finishes the exchange page.
        assertOpens(exchange, R.id.btn_ShowOtherProduct, IntegralParadiseActivity.class);
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void theOverpaymentNoticeLeadsByRefundMethod() throws Exception {
        // Seed copy with paid orders 5003 (refundMethod 1) and 5004 (refundMethod 2) overpaid.
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        // Indices 2 and 3 of the seed's orders array must stay orders 5003 and 5004; i - 1 gives
        // them refund methods 1 and 2.
        for (int i = 2; i <= 3; i++) {
            JSONObject order = db.getJSONArray("orders").getJSONObject(i);
            order.put("isExcessPayment", 1);
            order.put("moneyId", "9001");
            order.put("refundMethod", i - 1);
        }
        // The modified seed goes to a temporary file, and deleting it right after start relies on
        // the server having loaded it when it started.
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), db.toJSONString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // Port 0 lets the server take any free port, which is then read back with getPort.
        server = EasySupportServer.start(0, seed.getPath());
        seed.delete();
        // The app reaches the server through the http.proxyPort property, so it is pointed at the
        // new port; the old port closed with the first server.
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));

        PaySucceedActivity one = succeedPage("ZX20240502003", 0);
        // The notice appears only after the page's status answer, so its visibility is waited on
        // through the activity's field.
        TestSupport.waitFor(() -> one.tvExcessPaymentText.getVisibility() == View.VISIBLE);
        assertEquals("订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>", one.tvExcessPaymentText.getText().toString());
        // Refund method 1 leads to the refund account screen with type 4 and the order's money id.
        Intent account = assertOpens(one, R.id.tv_excessPaymentText, RefundAccountActivity.class);
        assertEquals(4, account.getIntExtra("type", 0));
        assertEquals("9001", account.getStringExtra("money_id"));

        PaySucceedActivity two = succeedPage("ZX20240503004", 0);
        TestSupport.waitFor(() -> two.tvExcessPaymentText.getVisibility() == View.VISIBLE);
        assertEquals("订单实际金额已修改，多余的支付金额将退款。请及时查看>>", two.tvExcessPaymentText.getText().toString());
        // Refund method 2 leads to the refund order detail with the money id.
        assertEquals("9001", assertOpens(two, R.id.tv_excessPaymentText, RefundOrderDetailActivity.class).getStringExtra("money_id"));
    }

    /** The order as the order detail parses it from the server. */
    private static OrderModel order(String tid) throws Exception {
        // The request is asynchronous, so the callback stores its result in the reference and
        // waitFor polls until it is set.
        AtomicReference<OrderModel> order = new AtomicReference<>();
        EasySupportApi.getInstance().getOrderDetailByOrderId("1001", tid, "0", new RequestCallback((Activity) null) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                // Only the first entry of orderList is kept; an empty list would throw inside the
                // callback and leave the reference unset.
                order.set(new JsonParser<OrderModel>().parseList(result.getValue("orderList"), OrderModel.class).get(0));
            }
        });
        TestSupport.waitFor(() -> order.get() != null);
        return order.get();
    }

    private static PaySucceedActivity succeedPage(String orderNo, int pageType) {
        // Builds the intent a payment screen would send, so any order number and page type can be
        // tested without paying first.
        Intent intent = new Intent().putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderNo).putExtra("pageType", pageType);
        return Robolectric.buildActivity(PaySucceedActivity.class, intent).setup().get();
    }

    private static Intent waitForStarted(Activity activity) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        TestSupport.waitFor(() -> {
            // getNextStartedActivity takes each intent off the queue, and compareAndSet keeps the
            // first non-null one, so later polls that return null cannot clear it.
            next.compareAndSet(null, shadowOf(activity).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    private static Intent assertOpens(Activity activity, int id, Class<?> screen) {
        // The click must start the screen at once, since the intent is read straight away with no
        // waiting.
        activity.findViewById(id).performClick();
        // Reading takes the intent off the queue, so the next call on the same activity sees the
        // next started screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int vis(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void idle1500() {
        // Moves the looper clock by 1500 ms, the poll period used in the rate check, and runs
        // everything that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }
}
