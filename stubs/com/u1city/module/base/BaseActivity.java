// Stand-in for the u1city base library's base screen (com.u1city.module.base.BaseActivity).
package com.u1city.module.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public class BaseActivity extends FragmentActivity {
    protected String TAG = getClass().getSimpleName();
    private boolean firstLoading = true;
    private ProgressDialog loadingDialog;
    private BroadcastReceiver receiver;

    /** Content = the title layout above the page layout; then initView() and initData(). */
    protected void onCreate(Bundle savedInstanceState, int layoutResId, int titleLayoutResId) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(titleLayoutResId, root, true);
        View page = inflater.inflate(layoutResId, root, false);
        root.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        initView();
        initData();
    }

    public void initView() {
    }

    /** Starts a (re)load; the first one shows the loading dialog unless setFirstLoading(false). */
    public void initData() {
        if (firstLoading) {
            firstLoading = false;
            startLoading();
        }
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    public void startLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void finishAnimation() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Starts the screen; finishes this one too when finishThis is true. */
    public void startActivity(Intent intent, boolean finishThis) {
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishThis) {
            finish();
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean finishThis) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishThis) {
            finish();
        }
    }

    /** Registers a receiver for the filter at once; broadcasts go to onReceiveBroadCast. */
    public void setIntentFilter(IntentFilter filter) {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveBroadCast(context, intent);
            }
        };
        registerReceiver(receiver, filter);
    }

    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    @Override
    protected void onDestroy() {
        stopLoading();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
