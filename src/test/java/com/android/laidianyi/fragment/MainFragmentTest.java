/*
 * Exercises the home page that MainFragment shows inside MainActivity. It covers the old layout,
 * built from the header and goods answers, and the new layout, built from a server list of
 * modules. Each test logs in a seed customer, opens MainActivity, lets the posted refresh start,
 * then waits on the grid header or the goods adapter while answers arrive. Several tests then stop
 * the server and remove the network to check that cached answers are replayed. Others use a custom
 * HttpServer, broadcasts or taps to reach failure toasts, badge limits and the screens each
 * control opens.
 */
package com.android.laidianyi.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.a15630.App;
import app.zalletix.a15630.R;
import app.zalletix.activity.ActivityNewsActivity;
import app.zalletix.activity.IntegralParadiseActivity;
import app.zalletix.activity.MainActivity;
import app.zalletix.activity.ProDetailActivity;
import app.zalletix.activity.ProHotSaleActivity;
import app.zalletix.activity.ProNewArrivalActivity;
import app.zalletix.activity.ProSearchActivity;
import app.zalletix.activity.ShoppingCartActivity;
import app.zalletix.activity.SignInActivity;
import app.zalletix.activity.SpecialSalesActivity;
import app.zalletix.activity.VouchersActivity;
import app.zalletix.activity.WayStationActivity;
import app.zalletix.activity.view.HomeBannerLayout;
import app.zalletix.activity.view.HomeGoodsModulesView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.laidianyi.common.HomeCacheStore;
import com.android.laidianyi.common.TestSupport;
import com.android.laidianyi.util.HomeDataCache;
import com.u1city.module.pulltorefresh.PullToRefreshStaggeredGridView;
import com.u1city.module.util.DimensUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.EasySupportServer;

/** The home page (MainFragment in MainActivity) of a logged-in customer, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * This is null when a test runs without the seed server or has already stopped it, so tearDown
     * stops only a live one.
     */
    private EasySupportServer server;
    /**
     * open sets this field and the two below it, so after a second open they refer to the newest
     * screen.
     */
    private MainActivity activity;
    private MainFragment fragment;
    private ListView grid;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the main screen by its Intent; returns the grid's header (MainFragment's headerLayout). */
    private LinearLayout open(int customerId) {
        // The session is stored before the activity starts because the fragment reads it on its
        // first refresh.
        TestSupport.logIn(customerId);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(App.getContext(), MainActivity.class)).setup().get();
        // Advancing 100 ms of looper time lets the posted refresh run. The offline tests depend on
        // this to check that the refresh has already ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the posted first refresh
        fragment = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content_fl);
        grid = ((PullToRefreshStaggeredGridView) fragment.getPullToRefreshAdapterViewBase()).getRefreshableView();
        // Position 0 of the wrapping HeaderViewListAdapter is the header view, which the home page
        // fills with its modules.
        return (LinearLayout) ((HeaderViewListAdapter) grid.getAdapter()).getView(0, null, grid);
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /**
     * The wrapped adapter holds only the goods, so this count leaves out the header.
     */
    private static int goods(ListView grid) {
        return ((HeaderViewListAdapter) grid.getAdapter()).getWrappedAdapter().getCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** NetUtil then reports no network. */
    private static void goOffline() {
        // The offline tests rely on a null active network to take the cache path and to show the
        // network toast.
        shadowOf((ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The old home's header answer (guider, sign-in state, badges) has been shown: the guider's name is set last. */
    private static boolean headerShown(LinearLayout header) {
        // Seven header children means the old-home layout is in place. Checking the name as well
        // waits until the answer has been applied, not only until the layout is built.
        return header.getChildCount() == 7 && "Amy".equals(text(header, R.id.item_home_shop_guide_name_tv));
    }

    private static int icon(View root) {
        // Index 1 of the compound drawables is the top one; the resource it was created from tells
        // the sign-in icon apart from the signed-in icon.
        return shadowOf(((TextView) root.findViewById(R.id.item_home_shop_guide_check_in_tv)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void oldHomeShowsHeaderBadgesAndGoodsAndReplaysThemOffline() throws Exception {
        server = TestSupport.startServer();
        // A last-known location at the store's coordinates makes the distance read 0m.
        Location here = new Location(LocationManager.GPS_PROVIDER); // at the store
        here.setLatitude(30.25);
        here.setLongitude(120.16);
        shadowOf((LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        final LinearLayout header = open(1001);
        // Waits for three separate asynchronous results: the header answer, six goods, and the
        // cart badge on the activity's own view.
        TestSupport.waitFor(() -> headerShown(header) && goods(grid) == 6 && shown(screen(), R.id.shop_car_message_note_tv));
        assertEquals(2, ((ViewPager) header.findViewById(R.id.head_home_fragment_banner_bvp)).getAdapter().getCount());
        assertEquals("Amy", text(header, R.id.item_home_shop_guide_name_tv));
        assertEquals("0m", text(header, R.id.item_home_shop_guide_distance_tv));
        // ic_sign is the not-yet-signed-in icon; signInSwitchesTheIcon shows that it changes to
        // ic_signed_in.
        assertEquals(R.drawable.ic_sign, icon(header));
        assertEquals("1", text(header, R.id.item_home_shop_guide_cash_coupon_message_tv));
        assertEquals("2", text(header, R.id.item_home_shop_guide_dymatic_message_tv));
        assertTrue(shown(header, R.id.hot_news_ll));
        assertTrue(shown(header, R.id.layout_news_arrival_ll) && shown(header, R.id.llyt_ad));
        assertTrue(shown(header, R.id.hot_sale_more_tv)); // 4 hot-sale goods, more than 3
        assertEquals(4, ((ViewGroup) header.findViewById(R.id.hot_sale_scroll_ll)).getChildCount());
        assertEquals("3", text(screen(), R.id.shop_car_message_note_tv)); // 2 + 1 in the cart

        server.stop(); // both answers were cached: a start without network replays them
        server = null;
        // Removing the network means this second open can build the page only from the cache.
        goOffline();
        LinearLayout offline = open(1001);
        // When serving from the cache, the refresh has already ended, without a request.
        assertFalse(fragment.getPullToRefreshAdapterViewBase().isRefreshing());
        assertEquals(7, offline.getChildCount());
        assertEquals(6, goods(grid));
        assertEquals("Amy", text(offline, R.id.item_home_shop_guide_name_tv));
        assertEquals(4, ((ViewGroup) offline.findViewById(R.id.hot_sale_scroll_ll)).getChildCount());
    }

    @Test
    public void newHomeBuildsServerModulesInOrderAndReplaysThemOffline() throws Exception {
        server = TestSupport.startServer();
        final LinearLayout online = open(1002);
        // Customer 1002 gets the new home: six children, one for each module the seed returns.
        TestSupport.waitFor(() -> online.getChildCount() == 6);
        assertNewHome(online);

        JSONArray modules = JSON.parseArray(HomeDataCache.getNewHomeData());
        // A module with an unknown modularType is put into the cached list at index 2. The offline
        // rebuild must skip it and still produce the same six children in the same order.
        modules.add(2, JSON.parseObject("{\"modularType\":9,\"modularDataList\":[]}")); // an unknown type is skipped
        HomeDataCache.saveNewHomeData(modules.toJSONString());
        server.stop();
        server = null;
        goOffline();
        LinearLayout offline = open(1002);
        assertEquals(6, offline.getChildCount());
        assertNewHome(offline);
    }

    /** The seed's modules: banner, guider header, spacer, goods group, promotion, articles. */
    private void assertNewHome(LinearLayout header) {
        assertTrue(header.getChildAt(0) instanceof HomeBannerLayout);
        View guider = header.getChildAt(1);
        assertEquals("Amy", text(guider, R.id.item_home_shop_guide_name_tv));
        // In the new home's guider module, the dynamic entry is hidden.
        assertEquals(View.GONE, guider.findViewById(R.id.dymatic_item_view).getVisibility());
        View spacer = header.getChildAt(2);
        assertEquals(DimensUtil.dpToPx(activity, 5), spacer.getLayoutParams().height); // spacingHeight 10, halved
        assertEquals(Color.parseColor("#f4f4f4"), ((ColorDrawable) spacer.getBackground()).getColor());
        assertTrue(header.getChildAt(3) instanceof HomeGoodsModulesView);
        assertEquals("Weekend deal", ((TextView) ((ViewGroup) header.getChildAt(4)).getChildAt(0)).getText().toString());
        // Child 1 of the article module holds one view per article.
        assertEquals(2, ((ViewGroup) ((ViewGroup) header.getChildAt(5)).getChildAt(1)).getChildCount()); // two articles
    }

    @Test
    public void offlineWithNothingCachedEndsTheRefresh() throws Exception {
        goOffline();
        // With no network and an empty cache, the header stays empty and the first refresh still
        // stops.
        LinearLayout header = open(1001);
        assertFalse(fragment.getPullToRefreshAdapterViewBase().isRefreshing());
        assertEquals(0, header.getChildCount());
        // A manual pull-down while offline must also end at once instead of staying in the
        // refreshing state.
        fragment.getPullToRefreshAdapterViewBase().setRefreshing(true); // a pull-down
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.getPullToRefreshAdapterViewBase().isRefreshing());
    }

    @Test
    public void badgesShowCountsUpToTheirLimits() throws Exception {
        goOffline();
        LinearLayout header = null;
        // coupon count, dynamic count, coupon badge, dynamic badge (null = hidden)
        Object[][] cases = {{0, 0, null, null}, {9, 99, "9", "99"}, {10, 100, "9+", "99+"}};
        // Each row tests a limit: 0 hides both badges, 9 and 99 show as plain numbers, and 10 and
        // 100 show as 9+ and 99+.
        for (Object[] c : cases) {
            // The answer is written straight into HomeCacheStore while offline, so the header is
            // built only from this cached JSON.
            HomeCacheStore.getInstance(App.getContext()).saveHomeCache(new JSONObject("{\"Code\":\"000\",\"Result\":{\"storeBannerListModel\":[],"
                    + "\"couponNum\":" + c[0] + ",\"dynmaicNum\":" + c[1] + "}}"), null);
            if (header == null) {
                // The first case opens the screen. Later cases reuse it and send
                // ACTION_REFRESH_CUSTOMER_HOME so the fragment rebuilds the badges from the new
                // cache.
                header = open(1001);
            } else {
                activity.sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertBadge(header, R.id.item_home_shop_guide_cash_coupon_message_tv, (String) c[2]);
            assertBadge(header, R.id.item_home_shop_guide_dymatic_message_tv, (String) c[3]);
        }
    }

    private static void assertBadge(View header, int id, String expected) {
        // A null expectation means the badge must be hidden; otherwise it must be visible and show
        // exactly that text.
        assertEquals(expected != null, shown(header, id));
        if (expected != null) {
            assertEquals(expected, text(header, id));
        }
    }

    @Test
    public void bothOldHomeRequestsFailingToastOnce() throws Exception {
        // A server on which the two old-home calls fail with HTTP 500; the others succeed (the old home is asked for).
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Any request body that contains EasySupport.GetUpdateCustomer gets HTTP 500 with no body
        // (length -1). Every other request gets 200 with isNewHome 0, which selects the old home.
        failing.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"Code\":\"000\",\"Result\":{\"isNewHome\":0}}".getBytes(StandardCharsets.UTF_8);
            boolean ok = !body.contains("EasySupport.GetUpdateCustomer");
            exchange.sendResponseHeaders(ok ? 200 : 500, ok ? answer.length : -1);
            if (ok) {
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        failing.start();
        // Routes the app's HTTP to this server; the seed server is never started in this test.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            final LinearLayout header = open(1001);
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() > 0 && !fragment.getPullToRefreshAdapterViewBase().isRefreshing());
            assertEquals(1, ShadowToast.shownToastCount()); // one for both failures
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
            assertEquals(7, header.getChildCount()); // the old-home page was built
            assertEquals(0, goods(grid));
        } finally {
            // stop(0) closes the server at once, and the finally block releases its port even when
            // an assertion fails.
            failing.stop(0);
        }
    }

    @Test
    public void signInSwitchesTheIcon() throws Exception {
        server = TestSupport.startServer();
        final LinearLayout header = open(1001);
        TestSupport.waitFor(() -> headerShown(header));
        assertEquals(R.drawable.ic_sign, icon(header));
        // signIn sends the check-in request, and the icon changes only when its answer arrives, so
        // the test waits for it.
        fragment.signIn();
        TestSupport.waitFor(() -> icon(header) == R.drawable.ic_signed_in);
        final LinearLayout again = open(1001); // the server now reports today's sign-in
        TestSupport.waitFor(() -> headerShown(again));
        assertEquals(R.drawable.ic_signed_in, icon(again));
    }

    @Test
    public void tapsOpenTheirScreens() throws Exception {
        server = TestSupport.startServer();
        final LinearLayout header = open(1001);
        TestSupport.waitFor(() -> headerShown(header) && goods(grid) == 6);
        // Each tap asserts the next started activity and removes it from the shadow's queue, so
        // each tap sees only the start it caused.
        tap(screen(), R.id.iv_shop_car, ShoppingCartActivity.class);
        tap(screen(), R.id.iv_share, ProSearchActivity.class);
        tap(header, R.id.head_home_fragment_special_sales_banner_iv, SpecialSalesActivity.class); // banner type 4
        tap(header, R.id.hot_sale_more_tv, ProHotSaleActivity.class);
        Intent item = tap(header, R.id.item_hot_sale_goods_ll, ProDetailActivity.class); // the first hot-sale goods
        assertEquals(7001, item.getIntExtra("localItemId", 0));
        assertEquals(1, item.getIntExtra("itemType", 0));
        tap(header, R.id.item_home_shop_guide_activity_tv, IntegralParadiseActivity.class);
        tap(header, R.id.item_home_shop_guide_check_in_tv, SignInActivity.class);
        tap(header, R.id.item_home_shop_guide_check_in_tv, null); // a fast second tap is ignored
        tap(header, R.id.item_home_shop_guide_cash_coupon_tv, VouchersActivity.class);
        // Opening the vouchers screen hides the coupon badge.
        assertBadge(header, R.id.item_home_shop_guide_cash_coupon_message_tv, null);
        // The station screen is opened with EXTRA_HAS_TO_CALL_REFREASH set, which makes it ask the
        // home page to refresh, as WayStationActivityTest shows.
        assertTrue(tap(header, R.id.item_home_shop_guide_dymatic_tv, WayStationActivity.class).getBooleanExtra("EXTRA_HAS_TO_CALL_REFREASH", false));
        assertTrue(tap(header, R.id.hot_news_ll, ActivityNewsActivity.class).getBooleanExtra("EXTRA_HAS_TO_CALL_REFREASH", false));
        tap(header, R.id.layout_news_arrival_ll, ProNewArrivalActivity.class);
        // Advancing a second of looper time means the next check-in tap no longer counts as a fast
        // second tap, so it reaches the network check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        goOffline();
        tap(header, R.id.item_home_shop_guide_check_in_tv, null); // check-in needs the network
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
    }

    private Intent tap(View root, int id, Class<?> expected) {
        root.findViewById(id).performClick();
        // getNextStartedActivity returns null when nothing was started, which is what the null
        // expectation checks.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (expected == null) {
            assertNull(started);
        } else {
            // Only the target class name is compared; the caller checks extras through the
            // returned Intent.
            assertEquals(expected.getName(), started.getComponent().getClassName());
        }
        return started;
    }
}
