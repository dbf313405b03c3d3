/*
 * Drives WayStationActivity and WayStationCallBack under Robolectric against a local
 * EasySupportServer that is started fresh for each test, with customer 1001 logged in. One test
 * opens the activity the way the home screen does and reads the rendered list rows. The others
 * give WayStationCallBack either a hand-built JSON answer or a real API answer, then check its
 * parsed fields, its loadingState and which broadcasts the application recorded. setUp has to run
 * before any request, because it resets the API singleton against the new server, and tearDown
 * stops that server.
 */
package app.zalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.laidianyi.common.TestSupport;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.DarenDynamicModel;
import com.android.zalletix.model.WayStationCallBack;
import com.u1city.module.pulltorefresh.DataLoader;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EasySupportServer;

/** The guider's station: its list, WayStationCallBack's parsing and its refresh broadcast. */
@RunWith(RobolectricTestRunner.class)
public class WayStationActivityTest {

    /**
     * This is the action WayStationCallBack broadcasts after a successful parse; the tests look
     * for it among the recorded broadcast actions.
     */
    private static final String DYNAMIC_REFRESH = "ACTION_REFRESH_DYNAMIC_WELFARE";
    private EasySupportServer server;

    @Before
    public void setUp() throws Exception {
        // Starting the server also clears the API singleton, so this call has to come before
        // anything that sends a request.
        server = TestSupport.startServer();
        TestSupport.logIn(1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Collects the action of every broadcast the shadowed application has recorded in this test,
     * in the order they were recorded. Comparing the list's toString, such as "[A, B]", checks
     * which broadcasts went out and in what order.
     */
    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<String>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void listsTheGuidersDynamicsAndAsksHomeToRefresh() throws Exception {
        // As MainFragment starts it when there are unread dynamics.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WayStationActivity.class);
        // With this extra set, ACTION_REFRESH_CUSTOMER_HOME is also broadcast after the dynamic
        // refresh, which the last assertion expects.
        intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
        WayStationActivity activity = Robolectric.buildActivity(WayStationActivity.class, intent).setup().get();
        final ListView list = ((PullToRefreshListView) activity.getPullToRefreshAdapterViewBase()).getRefreshableView();
        // The adapter count includes the header row, so 3 is reached only once both dynamics have
        // been loaded.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3); // the header and two dynamics
        // A ListView creates its child views only after measure and layout. A 2000-pixel-tall
        // layout leaves room for all three rows, so getChildAt(0), (1) and (2) are not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Each row's whole text is compared at once, so any change to the order of its fields or
        // to the newline separators fails here.
        assertEquals("Amy\nNew teas every Friday\n现金券：10 off 100  ¥10.00\n相册（共3张）\n2024-05-01  2张\n2024-04-20  1张",
                ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("[置顶] Spring green tea is here\nThe first picking of the year arrived today.\n2024-05-01 09:00:00\nBob：Saving one for me?",
                ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("Shop closed on Monday\nWe open again on Tuesday.\n2024-04-28 18:00:00", ((TextView) list.getChildAt(2)).getText().toString());
        // getTotalCount matches the two dynamic rows, not the three adapter rows.
        assertEquals(2, activity.getTotalCount());
        assertEquals("[" + DYNAMIC_REFRESH + ", ACTION_REFRESH_CUSTOMER_HOME]", broadcasts().toString());
    }

    /** A callback on a plain screen, as WayStationActivity wires it. */
    private static WayStationCallBack callBack() {
        // A bare Activity gives the callback a context without WayStationActivity's own loading
        // running.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PullToRefreshListView view = new PullToRefreshListView(activity, null);
        WayStationCallBack callBack = new WayStationCallBack(activity);
        // The callback gets its list view and the pull-down flag through this loader; isDrawDown
        // returning true reports every load as a pull-down.
        callBack.setDataLoader(new DataLoader() {
            @Override
            public PullToRefreshBase<?> getPullToRefreshAdapterViewBase() {
                return view;
            }

            @Override
            public boolean isDrawDown() {
                return true;
            }
        });
        return callBack;
    }

    /**
     * Builds the answer with single quotes so it is easier to read, then swaps them for double
     * quotes to make JSON. The commentName argument is spliced into the first comment so a test
     * can supply that key or leave it out. The total is 9 although only two dynamics are sent, and
     * guiderAlbumListTotal 8 equals the album totals 3 + 5.
     */
    private static String answer(String commentName) {
        return ("{'Code':'000','Message':'','Result':{'total':9,'guiderNick':'Amy','guiderDynamicList':["
                + "{'isTop':1,'dynamicTitle':'a','picUrlList':[],'localItems':[],'commentContentList':["
                + "{'commentContent':'first','commenterId':7,'commentType':1," + commentName + "},"
                + "{'commentContent':'second','commenterId':8,'commentType':1,'commentName':'y'}]},"
                + "{'isTop':0,'dynamicTitle':'b','picUrlList':[],'localItems':[],'commentContentList':[]}],"
                + "'couponList':[{'couponId':'C1','title':'10 off','faceValue':10}],'guiderAlbumListTotal':8,'guiderAlbumList':["
                + "{'total':3,'albumDate':'d1','albumList':[{'albumDate':'d1','albumPicId':42,'halfUrl':'h','url':'u'}]},"
                + "{'total':5,'albumDate':'d2','albumList':[]}]}}").replace('\'', '"');
    }

    @Test
    public void parsesFirstCommentTopFlagCouponsAndAlbumsThenBroadcasts() throws Exception {
        WayStationCallBack callBack = callBack();
        // A fragment that includes commentName keeps the first comment parseable, so this is the
        // success path.
        callBack.onSuccess(new JSONObject(answer("'commentName':'x'")));
        assertEquals("end", callBack.loadingState);
        assertTrue(callBack.isTop());
        // 9 comes from the answer's total field, not from the size of the list that was sent.
        assertEquals(9, callBack.getDynamicsTotalCount());
        assertEquals("Amy", callBack.getGuideModelData().getGuiderNick());
        List<DarenDynamicModel> dynamics = callBack.getDarenDynamicsDataList();
        assertEquals(2, dynamics.size());
        // The first dynamic carries two comments in the answer, but only one is kept after
        // parsing, and it is the first.
        assertEquals(1, dynamics.get(0).getCommentContentList().size());
        assertEquals("first", dynamics.get(0).getCommentContentList().get(0).getCommentContent());
        // faceValue arrives as the number 10 and reads back as the text "10".
        assertEquals("10", callBack.getCashCoupons().get(0).getFaceValue());
        // photoTotal sums the albums' totals, not the pictures sent.
        assertEquals(8, callBack.getPhotoAllTotal());
        // Both album groups are kept, including the second one whose albumList is empty.
        assertEquals(2, callBack.getNewPhotosDataList().size());
        // albumPicId 42 is a number in the answer and a string after parsing.
        assertEquals("42", callBack.getNewPhotosDataList().get(0).getAlbumList().get(0).getAlbumPicId());
        // Only the dynamic refresh is sent here; ACTION_REFRESH_CUSTOMER_HOME appears only in the
        // activity test above.
        assertEquals("[" + DYNAMIC_REFRESH + "]", broadcasts().toString());
    }

    @Test
    public void parseErrorOrRefusalSetsTheErrorStateWithoutBroadcast() throws Exception {
        // The first comment lacks commentName.
        WayStationCallBack callBack = callBack();
        // A first comment without commentName makes parsing fail, which sets loadingState to
        // "error" even though onSuccess was called.
        callBack.onSuccess(new JSONObject(answer("'x':0")));
        assertEquals("error", callBack.loadingState);

        // The server refuses an unknown guider.
        final WayStationCallBack refused = callBack();
        // Guider 9999 is not in the seed data, so the request goes through the real API and the
        // error path runs on the server's refusal.
        EasySupportApi.getInstance().getNewGuiderInfo(1001, 9999, 1, refused);
        // The refusal arrives asynchronously, so the main looper is run until the state changes.
        TestSupport.waitFor(() -> "error".equals(refused.loadingState));
        // Neither the parse failure nor the refusal may have sent the dynamic refresh.
        assertFalse(broadcasts().contains(DYNAMIC_REFRESH));
    }
}
