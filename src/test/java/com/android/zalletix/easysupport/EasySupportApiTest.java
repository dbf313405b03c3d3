/*
 * Sends requests from EasySupportApi through its HTTP stack to a local server and records, in
 * order, which RequestCallback methods each answer reaches. Reads and a cancel are chained to show
 * the server's stored state changing between calls. Other tests point the proxy at a closed port
 * to force a transport failure, or at a capturing HttpServer to check the exact request body and
 * its MD5 sign. The last test checks that cancelling by owner drops only that owner's callback.
 */
package com.android.zalletix.easysupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.laidianyi.common.TestSupport;
import com.android.volley.VolleyError;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.EasySupportServer;

/** EasySupportApi through the real HttpRequester and Volley against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class EasySupportApiTest {

    private EasySupportServer server;
    private Activity activity;
    private final EasySupportApi api = EasySupportApi.getInstance();

    /** Records what reaches each callback method. */
    private class Recorder extends RequestCallback {
        /**
         * Each entry names the callback method and, for errors, the code. A list such as
         * [error:003, code:3] therefore shows which overloads ran and in what order.
         */
        final List<String> events = new ArrayList<String>();
        ApiResult result;

        Recorder(Activity owner) {
            super(owner);
        }

        @Override
        public void onResult(ApiResult r) {
            result = r;
            events.add("result");
        }

        @Override
        public void onError(ApiResult r) {
            result = r;
            events.add("error:" + r.getCode());
            // The events recorded in the refusal and failure tests show that the base methods go
            // on to call onError(int), so the code entry follows the error or failure entry.
            super.onError(r);
        }

        @Override
        public void onError(int code) {
            events.add("code:" + code);
        }

        @Override
        public void onFailure(VolleyError error) {
            events.add("failure");
            super.onFailure(error);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads an order of customer 1001 and returns the orderStatus of the first entry in the
     * answer's orderList. It requires a single result event, so any error fails the calling test.
     */
    private int orderStatus(String orderId) throws Exception {
        final Recorder read = new Recorder(activity);
        api.getOrderDetailByOrderId("1001", orderId, "0", read);
        TestSupport.waitFor(() -> !read.events.isEmpty());
        assertEquals("[result]", read.events.toString());
        return JSON.parseObject(read.result.getResult()).getJSONArray("orderList").getJSONObject(0).getIntValue("orderStatus");
    }

    @Test
    public void readThenCancelChangesWhatTheNextReadReturns() throws Exception {
        // Customer 1002 is the seed customer whose isNewHome is 1.
        final Recorder home = new Recorder(activity);
        api.getIsNewHome(1002, home);
        TestSupport.waitFor(() -> !home.events.isEmpty());
        assertEquals(1, home.result.getIntValue("isNewHome"));

        // Status 1 before the cancel and 2 after it shows that the cancel changed the stored order
        // and that the next read sees the change.
        assertEquals(1, orderStatus("5001"));
        final Recorder cancel = new Recorder(activity);
        api.submitCancleOrder(1001, "5001", cancel);
        TestSupport.waitFor(() -> !cancel.events.isEmpty());
        assertEquals("[result]", cancel.events.toString());
        assertEquals(2, orderStatus("5001"));
    }

    @Test
    public void refusalReachesOnErrorWithItsCodeAndToastsTheMessage() throws Exception {
        // 5002's pay deadline has passed: the server refuses with the time-out code and closes the order.
        final Recorder cancel = new Recorder(activity);
        api.submitCancleOrder(1001, "5002", cancel);
        // Two events are awaited because the refusal passes through both onError overloads.
        TestSupport.waitFor(() -> cancel.events.size() == 2);
        // The answer's code "003" reaches onError(int) as the number 3.
        assertEquals("[error:003, code:3]", cancel.events.toString());
        assertTrue(cancel.result.isOrderTimeout());
        assertEquals(cancel.result.getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(2, orderStatus("5002"));
    }

    @Test
    public void transportFailureReachesOnFailureAndOnErrorZero() throws Exception {
        // Binding to port 0 and then closing the socket leaves a port with nothing listening, so
        // the connection is refused.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int closed = socket.getLocalPort();
        socket.close();
        System.setProperty("http.proxyPort", String.valueOf(closed));
        final Recorder read = new Recorder(activity);
        api.getIsNewHome(1001, read);
        TestSupport.waitFor(() -> read.events.size() == 2);
        // A transport failure reaches onFailure first, and the base onFailure then reports code 0.
        assertEquals("[failure, code:0]", read.events.toString());
    }

    @Test
    public void bodyIsSignedOverTheKeysPresentAtSignTime() throws Exception {
        // Holds the bodies in the order the server received them. Each call is awaited before the
        // next is sent, so indexes 0, 1 and 2 match the three calls.
        final List<String> bodies = new ArrayList<String>();
        HttpServer capture = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        capture.createContext("/", ex -> {
            bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "{\"Code\":\"000\",\"Message\":\"\",\"Result\":{}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        capture.start();
        try {
            System.setProperty("http.proxyPort", String.valueOf(capture.getAddress().getPort()));
            final Recorder cart = new Recorder(activity);
            api.getNewCartItemList("1001", "2001", "4001", "[1]", cart);
            TestSupport.waitFor(() -> !cart.events.isEmpty());
            final Recorder profile = new Recorder(activity);
            // The mobile argument passed here is masked with asterisks.
            api.updateCustomerInfo("1001", "1", "", "", "", "138****0001", "", "Bob", "", "", "", profile);
            TestSupport.waitFor(() -> !profile.events.isEmpty());
            final Recorder exchanges = new Recorder(activity);
            api.getNewPointExchaneList("1001", 2, 3, exchanges);
            TestSupport.waitFor(() -> !exchanges.events.isEmpty());
        } finally {
            capture.stop(0);
        }
        JSONObject body = JSON.parseObject(bodies.get(0));
        assertEquals("EasySupport.GetNewCartItemList", body.getString("Method"));
        JSONObject params = body.getJSONObject("Params");
        assertEquals("[1]", params.getString("JsonItemCartIds"));
        // JsonItemCartIds is put after signing, so it is not in the signed text.
        String text = "EasySupport.GetNewCartItemList&BusinessId=2001&CustomerId=1001&StoreId=4001";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The sign is the lowercase hex MD5 of that text; %032x pads it to 32 digits so leading
        // zero bytes are kept.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), params.getString("Sign"));

        // A masked mobile is not sent over the real one; each value goes under its own key.
        assertFalse(JSON.parseObject(bodies.get(1)).getJSONObject("Params").containsKey("Mobile"));
        JSONObject exchangeParams = JSON.parseObject(bodies.get(2)).getJSONObject("Params");
        // PointType and PageIndex must hold 2 and 3, the two ints passed, so swapping the keys
        // would fail here.
        assertEquals(2, exchangeParams.getIntValue("PointType"));
        assertEquals(3, exchangeParams.getIntValue("PageIndex"));
    }

    @Test
    public void cancelRequestStopsTheOwnersCallback() throws Exception {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        final Recorder cancelled = new Recorder(activity);
        final Recorder kept = new Recorder(other);
        api.getIsNewHome(1001, cancelled);
        // cancelRequest takes the owner activity, so only requests whose callback was built with
        // that activity are dropped.
        api.cancelRequest(activity);
        api.getIsNewHome(1001, kept);
        // Waiting for the other owner's answer and then idling once more gives the cancelled
        // request time to have answered if it had not been cancelled.
        TestSupport.waitFor(() -> !kept.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.events.isEmpty());
    }
}
