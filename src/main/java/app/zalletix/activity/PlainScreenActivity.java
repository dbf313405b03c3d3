/*
 * Shared base for the simple screens. The constructor fixes the title and the optional button
 * text, onCreate picks the list or the action layout from that, and initView wires up the title,
 * the back button and the content text. Subclasses load data in initData and hand one of the
 * callback factories to the API so the answer lands in contentTv; screens with a button override
 * onAction.
 */
package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.ToastUtils;

/**
 * A plain screen: the title bar over one text block that shows the server's answer.
 */
abstract class PlainScreenActivity extends RealBaseActivity implements View.OnClickListener {

    private final String title;
    private final String actionText;
    /**
     * Assigned in initView; subclasses must not touch it before super.initView has run.
     */
    protected TextView contentTv;

    PlainScreenActivity(String title) {
        this(title, null);
    }

    /**
     * With an action button (its text given here) and an input that starts hidden.
     */
    PlainScreenActivity(String title, String actionText) {
        this.title = title;
        this.actionText = actionText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null actionText selects the layout without the action button, which is why initView
        // only looks up bt_action when text was given.
        super.onCreate(savedInstanceState, actionText == null ? R.layout.activity_plain_list : R.layout.activity_plain_action,
                R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ibt_back).setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
        if (actionText != null) {
            TextView actionBtn = (TextView) findViewById(R.id.bt_action);
            actionBtn.setText(actionText);
            actionBtn.setOnClickListener(this);
        }
    }

    /**
     * Shows one line per item of the answer's array under key.
     */
    RequestCallback showList(final String key, final String... fields) {
        // The key and fields are captured as final so the callback can format each item when the
        // answer arrives.
        return new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.list(result.getResult(), key, fields));
            }
        };
    }

    /**
     * Shows the answer's plain values, one per line.
     */
    RequestCallback showRecord() {
        return new RequestCallback(this) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                contentTv.setText(PlainText.record(result.getResult()));
            }
        };
    }

    /**
     * Toasts the message once a submit succeeds, then finishes with result 1, which makes the order detail reload.
     */
    RequestCallback finishOnSubmit(final String message) {
        return new RequestCallback(this, true) {
            @Override
            public void onResult(ApiResult result) throws Exception {
                ToastUtils.show(PlainScreenActivity.this, message);
                setResult(1);
                finishAnimation();
            }
        };
    }

    /**
     * The action button was tapped.
     */
    void onAction() {
    }

    @Override
    public void onClick(View v) {
        // Any click that is not the action button finishes the screen; besides the action button,
        // only the back button is registered here.
        if (v.getId() == R.id.bt_action) {
            onAction();
        } else {
            finishAnimation();
        }
    }
}
