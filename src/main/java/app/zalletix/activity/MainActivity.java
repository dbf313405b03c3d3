/*
 * Hosts the home fragment in the main content container.
 */
package app.zalletix.activity;

import android.os.Bundle;

import app.zalletix.a15630.R;

import com.android.laidianyi.fragment.MainFragment;
import com.u1city.module.base.BaseActivity;

/**
 * Main screen: holds the home page (MainFragment).
 */
public class MainActivity extends BaseActivity {

    private int currentTab = 0;// 0 = home, the only tab

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on first creation: after a restore, the fragment manager re-adds the saved
        // fragment, so replacing again would build a second home page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content_fl, new MainFragment())
                    .commit();
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
