package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.zalletix.model.SubbranchInfoModel;

/**
 * Where the pickup store is: name, address and coordinates.
 */
public class SubbranchMapActivity extends RealBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("门店位置");
        findViewById(R.id.ibt_back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        SubbranchInfoModel subbranch = bundle == null ? null : (SubbranchInfoModel) bundle.getSerializable("detail_subbranch_info");
        if (subbranch != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(subbranch.getStoreName() + "\n" + subbranch.getAddress()
                    + "\n" + subbranch.getLat() + ", " + subbranch.getLng());
        }
    }

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
