/*
 * Shows the pickup store as text from the serialized detail_subbranch_info extra: name, address,
 * then latitude and longitude.
 */
package app.zalletix.activity;

import android.os.Bundle;

import com.android.zalletix.model.SubbranchInfoModel;

/**
 * Where the pickup store is: name, address and coordinates.
 */
public class SubbranchMapActivity extends PlainScreenActivity {

    public SubbranchMapActivity() {
        super("门店位置");
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        SubbranchInfoModel subbranch = bundle == null ? null : (SubbranchInfoModel) bundle.getSerializable("detail_subbranch_info");
        // Without extras or that key, nothing is set and no request is made.
        if (subbranch != null) {
            contentTv.setText(subbranch.getStoreName() + "\n" + subbranch.getAddress()
                    + "\n" + subbranch.getLat() + ", " + subbranch.getLng());
        }
    }
}
