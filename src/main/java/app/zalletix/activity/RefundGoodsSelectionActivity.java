package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.zalletix.model.OrderGoodsModel;
import com.android.zalletix.model.OrderModel;

/**
 * The goods of an order (extra model_order) and how many of each can still be returned.
 */
public class RefundGoodsSelectionActivity extends RealBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plain_list, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("选择退货商品");
        findViewById(R.id.ibt_back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        OrderModel order = (OrderModel) getIntent().getSerializableExtra("model_order");
        StringBuilder text = new StringBuilder();
        if (order != null && order.getItemList() != null) {
            for (OrderGoodsModel goods : order.getItemList()) {
                text.append(goods.getTitle()).append("  ¥").append(goods.getPrice())
                        .append("  可退").append(goods.getNum() - goods.getReturnNum()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text.length() == 0 ? PlainText.NONE : text);
    }

    @Override
    public void onClick(View v) {
        finishAnimation();
    }
}
