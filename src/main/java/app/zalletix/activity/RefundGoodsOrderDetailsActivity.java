/*
 * Shows one return-goods record: the return_goods_id extra and the customer id go to the lookup,
 * and the answer's top-level scalar fields print as key: value lines.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Return-goods record (extra return_goods_id).
 */
public class RefundGoodsOrderDetailsActivity extends PlainScreenActivity {

    public RefundGoodsOrderDetailsActivity() {
        super("退货详情");
    }

    @Override
    public void initData() {
        super.initData();
        String goodsId = getIntent().getStringExtra("return_goods_id");
        EasySupportApi.getInstance().getReturnGoodsInfoByGoodsId(AppSession.customer.getCustomerId() + "", goodsId, showRecord());
    }
}
