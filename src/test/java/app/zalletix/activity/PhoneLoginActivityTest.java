/*
 * Tests the login screen opened from the manifest launch intent: each test fills phone and
 * password, clicks login, and checks the button state, toasts, the next started screen and the
 * stored session. Only tests that need answers start a server, and the field-check test points the
 * HTTP proxy at a bare socket to prove that no request leaves. Success ends on the main screen
 * with store settings and the customer written to storage.
 */
package app.zalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15630.App;
import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.laidianyi.common.TestSupport;
import com.android.laidianyi.common.im.ImManager;
import com.android.laidianyi.util.StoreSettings;
import com.u1city.module.util.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import server.EasySupportServer;

/** Phone login from the launcher to the main screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    /**
     * This stays null in tests without a server, and the transport test sets it to null after
     * stopping it, so tearDown must check.
     */
    private EasySupportServer server;
    private PhoneLoginActivity activity;
    private Button loginBtn;

    @Before
    public void setUp() {
        // As goodLoginStoresSessionAndOpensMainScreen shows, reload rebuilds AppSession.customer
        // from what is stored, so each test starts from that state.
        AppSession.reload(App.getContext());
        Intent launch = App.getContext().getPackageManager().getLaunchIntentForPackage("app.zalletix.a15630");
        activity = Robolectric.buildActivity(PhoneLoginActivity.class, launch).setup().get();
        loginBtn = (Button) activity.findViewById(R.id.bt_login);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * This only fills the fields and clicks; callers wait for the answer themselves.
     */
    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        loginBtn.performClick();
    }

    @Test
    public void goodLoginStoresSessionAndOpensMainScreen() throws Exception {
        server = TestSupport.startServer();
        // The IM manager is released first, so the kit checked below can only come from this
        // login.
        ImManager.getInstance().release();
        // The spaces around the password do not stop a good login, and a password of one space is
        // refused as empty below, so the field is taken trimmed.
        login("13800000001", " 123456 ");
        // The button is disabled as soon as the request leaves and stays disabled until an answer
        // or failure comes.
        assertFalse(loginBtn.isEnabled());
        TestSupport.waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = StoreSettings.prefs(App.getContext());
        assertEquals("http://h5.example/2001", prefs.getString("html5Url", null));
        assertEquals(4001, prefs.getInt("storeId", 0));
        assertEquals("4008000001", prefs.getString("businessMobile", null));
        // contains is checked on its own, because getInt would also return 0 for a stored 0.
        assertTrue(prefs.contains("isNewHome"));
        assertEquals(0, prefs.getInt("isNewHome", -1));
        assertEquals("c1001", ImManager.getInstance().getImKit());
        assertEquals(1001, AppSession.customer.getCustomerId());
        // Clearing the customer and reloading proves the session, including guider 3001, was
        // written to storage and not just kept in memory.
        AppSession.customer = null;
        AppSession.reload(App.getContext());
        assertEquals(1001, AppSession.customer.getCustomerId());
        assertEquals(3001, AppSession.customer.getGuideModel().getGuiderId());
    }

    @Test
    public void emptyOrBadFieldsAreRefusedWithoutRequest() throws Exception {
        // Port 0 gives a free port with nothing answering on it; as proxy it catches any request
        // the screen might send.
        try (ServerSocket probe = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(probe.getLocalPort()));
            // The cases are a blank phone, a one-space password, a number starting with 2, and a
            // number one digit short; each must toast and leave the button enabled.
            String[][] cases = {{" ", "123456", "手机号码不能为空"}, {"13800000001", " ", "请输入密码"},
                    {"23800000001", "123456", "手机号码不正确"}, {"1380000000", "123456", "手机号码不正确"}};
            for (String[] c : cases) {
                login(c[0], c[1]);
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
                assertTrue(loginBtn.isEnabled());
            }
            // No dialog has been shown, since a refused login never starts a request.
            assertNull(ShadowDialog.getLatestDialog());
            // A connection made during the loop would wait in the socket's backlog and be accepted
            // here, so a timeout proves none was made.
            probe.setSoTimeout(500);
            try {
                probe.accept().close();
                fail("a refused login sent a request");
            } catch (SocketTimeoutException expected) {
                // nothing was sent
            }
        }
    }

    @Test
    public void wrongPasswordSaysSoAndEnablesButton() throws Exception {
        server = TestSupport.startServer();
        login("13800000001", "654321");
        assertFalse(loginBtn.isEnabled());
        // Re-enabling is the sign the answer has been handled, so it is waited on before the toast
        // is read.
        TestSupport.waitFor(() -> loginBtn.isEnabled());
        assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppSession.isLogin());
    }

    @Test
    public void transportFailureToastsAndEnablesButton() throws Exception {
        // Starting and stopping at once points requests at a closed port, and setting null keeps
        // tearDown from stopping it twice.
        server = TestSupport.startServer();
        server.stop();
        server = null;
        login("13800000001", "123456");
        TestSupport.waitFor(() -> loginBtn.isEnabled());
        assertEquals(ToastUtils.REQUEST_FAILED, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showHidePasswordAndForgotPassword() {
        EditText password = (EditText) activity.findViewById(R.id.et_password);
        View show = activity.findViewById(R.id.show_password);
        View hide = activity.findViewById(R.id.blank_password);
        password.setText("abc ");
        show.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals(View.GONE, show.getVisibility());
        assertEquals(View.VISIBLE, hide.getVisibility());
        // With text "abc " the selection ends at 3, not at its length of 4.
        assertEquals(3, password.getSelectionStart());
        hide.performClick();
        // Hiding restores the class-text-plus-password type, not just the variation flag.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals(View.VISIBLE, show.getVisibility());
        assertEquals(View.GONE, hide.getVisibility());

        activity.findViewById(R.id.tv_forget_password).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is used to build the forgot-password screen, so its title shows the
        // screen opened properly.
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup().get();
        assertEquals("找回密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
    }
}
