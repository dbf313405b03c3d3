/*
 * Helpers that every Robolectric test here calls. startServer brings up a seeded
 * EasySupportServer, routes the app's HTTP to it and clears the API singleton. logIn writes the
 * session the screens read. waitFor runs the main looper until an asynchronous answer has been
 * applied. startServer must run before a test's first request so the API is rebuilt against the
 * new server.
 */
package com.android.laidianyi.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.zalletix.a15630.App;

import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.GuideModel;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.EasySupportServer;

/** Shared by the Robolectric tests: the server replacement on a free port, a stored session, bounded waits. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server with fresh seed data and points the app's HTTP at it through the proxy settings. */
    public static EasySupportServer startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back with getPort.
        EasySupportServer server = EasySupportServer.start(0, "stubs/server/seed.json");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Each test has a new Application: drop the API singleton whose Volley queue was made with the last one.
        Field instance = EasySupportApi.class.getDeclaredField("instance");
        // Clearing the field by reflection makes the next getInstance build a new API for the
        // current Application.
        instance.setAccessible(true);
        instance.set(null, null);
        return server;
    }

    /** Stores customer 1001 of the seed data (guider 3001, business 2001, store 4001) as the logged-in customer. */
    public static void logIn(int customerId) {
        GuideModel guide = new GuideModel();
        guide.setGuiderId(3001);
        guide.setBusinessId("2001");
        guide.setStoreId("4001");
        AppSession.saveGuide(App.getContext(), guide);
        AppSession.saveCustomer(App.getContext(), customerId);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is polled every 20 ms, and the main looper is idled after each sleep so
        // that callbacks posted by the request queue get delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, so a pass that lands at the deadline
        // still counts and a timeout fails the test.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
