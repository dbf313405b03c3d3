/*
 * Lists an order's goods from the serialized extra, with no server call, each with its title,
 * price and the quantity that can still be returned.
 */
package app.zalletix.activity;

import com.android.zalletix.model.OrderGoodsModel;
import com.android.zalletix.model.OrderModel;

/**
 * The goods of an order (extra model_order) and how many of each can still be returned.
 */
public class RefundGoodsSelectionActivity extends PlainScreenActivity {

    public RefundGoodsSelectionActivity() {
        super("选择退货商品");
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
        // A missing order or item list falls back to the shared no-data text.
        contentTv.setText(text.length() == 0 ? PlainText.NONE : text);
    }
}
