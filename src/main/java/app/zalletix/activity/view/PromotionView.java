/*
 * Builds a promotion block: a title over a horizontally scrolling row of goods cells made with
 * GoodsAdapter, each opening its goods detail. The constructor keeps the context and the model,
 * and every createView call builds a new view tree from them.
 */
package app.zalletix.activity.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.laidianyi.adapter.GoodsAdapter;
import com.android.laidianyi.util.RefundNavigator;
import com.android.zalletix.model.PromotionGoodsModel;
import com.android.zalletix.model.PromotionpListGoodsModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.StringUtils;

/**
 * The new home's promotion module: its title and a horizontal row of the promotion goods.
 */
public class PromotionView {
    private Context context;
    private PromotionpListGoodsModel model;

    public PromotionView(Context context, PromotionpListGoodsModel model) {
        this.context = context;
        this.model = model;
    }

    public View createView() {
        int pad = DimensUtil.dpToPx(context, 8);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setPadding(pad, pad, pad, pad);
        // The module title shows when present; when it is empty, the promotion name is used
        // instead.
        StringUtils.setText(title, StringUtils.isEmpty(model.getModularTtitle()) ? model.getPromotionName() : model.getModularTtitle());
        layout.addView(title);
        LinearLayout row = new LinearLayout(context);
        // A third of the screen width sets each cell's width and image height, so three cells fill
        // the screen and the rest scroll.
        int cellWidth = DimensUtil.getScreenWidth(context) / 3;
        if (model.getItemList() != null) {
            for (final PromotionGoodsModel goods : model.getItemList()) {
                // Prices are strings: the promotion price is shown as given when it parses above
                // zero, while e.g. "0" falls back to the plain price.
                String price = NumberUtil.toDouble(goods.getPromotionPrice()) > 0 ? goods.getPromotionPrice() : goods.getPrice();
                View cell = GoodsAdapter.createCell(context, cellWidth);
                GoodsAdapter.bindCell(cell, goods.getPicUrl(), goods.getTitle(), price);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids arrive as strings and are turned into ints by NumberUtil.toInt; the
                        // context must be a BaseActivity.
                        RefundNavigator.openGoodsDetail((BaseActivity) context, NumberUtil.toInt(goods.getLocalItemId()), NumberUtil.toInt(goods.getItemType()));
                    }
                });
                row.addView(cell, new LinearLayout.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(row);
        layout.addView(scroll);
        return layout;
    }
}
