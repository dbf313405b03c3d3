package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;

/**
 * A plain screen: the title bar over one text block that shows the server's answer.
 */
abstract class PlainScreenActivity extends RealBaseActivity implements View.OnClickListener {

    private final String title;
    private final int layout;
    protected TextView contentTv;

    PlainScreenActivity(String title) {
        this(title, R.layout.activity_plain_list);
    }

    PlainScreenActivity(String title, int layout) {
        this.title = title;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, layout, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ibt_back).setOnClickListener(this);
        contentTv = (TextView) findViewById(R.id.tv_content);
    }

    /**
     * Shows one line per item of the answer's array under key.
     */
    RequestCallback showList(final String key, final String... fields) {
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

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
