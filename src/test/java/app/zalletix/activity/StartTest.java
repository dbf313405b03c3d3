/*
 * Checks how the app starts: the manifest's launch intent must open the login screen with its
 * input views, and with a stored session MainActivity must attach MainFragment to its content
 * container once setup is done.
 */
package app.zalletix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.zalletix.a15630.App;
import app.zalletix.a15630.R;

import com.android.laidianyi.common.TestSupport;
import com.android.laidianyi.fragment.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.EasySupportServer;

/** The app starts as Android starts it: the launcher from the manifest, then the main screen of a stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Only the stored-session test starts a server, so tearDown skips null.
     */
    private EasySupportServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launcherOpensLoginScreen() {
        // The intent is null if the manifest names no launcher activity, hence the check.
        Intent launch = App.getContext().getPackageManager().getLaunchIntentForPackage("app.zalletix.a15630");
        assertNotNull(launch);
        assertEquals(PhoneLoginActivity.class.getName(), launch.getComponent().getClassName());
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class, launch).setup().get();
        for (int id : new int[] {R.id.et_phone, R.id.et_password, R.id.bt_login, R.id.tv_forget_password, R.id.show_password}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    @Test
    public void storedSessionShowsMainFragment() throws Exception {
        server = TestSupport.startServer();
        // Logging in before the screen is built gives MainActivity a stored session, as at a real
        // start.
        TestSupport.logIn(1001);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(App.getContext(), MainActivity.class)).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_content_fl);
        assertTrue(fragment instanceof MainFragment);
        // After setup the fragment must be both added and have its view created, not just be
        // registered.
        assertTrue(fragment.isAdded());
        assertNotNull(fragment.getView());
    }
}
