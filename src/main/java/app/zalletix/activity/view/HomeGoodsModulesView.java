/*
 * Builds one goods-group block from a HomeGoodsModulesModel and adds it to the given parent. The
 * constructor only keeps the parent and the model. attach lays out an optional title, an optional
 * advertisement image and the goods in two-column rows, and each cell opens its goods detail
 * through RefundNavigator.
 */
package app.zalletix.activity.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.adapter.GoodsAdapter;
import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.android.zalletix.model.HomeGoodsModulesModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The new home's goods-group module: title, optional advertisement image, goods two per row.
 */
public class HomeGoodsModulesView extends LinearLayout {
    private LinearLayout parent;
    private HomeGoodsModulesModel model;

    public HomeGoodsModulesView(Context context, LinearLayout parent, HomeGoodsModulesModel model) {
        super(context);
        setOrientation(VERTICAL);
        this.parent = parent;
        this.model = model;
    }

    /** Builds the module and adds it to the parent. */
    public void attach() {
        Context context = getContext();
        int pad = DimensUtil.dpToPx(context, 8);
        if (!StringUtils.isEmpty(model.getModularTitle())) {
            TextView title = new TextView(context);
            title.setPadding(pad, pad, pad, pad);
            title.setText(model.getModularTitle());
            addView(title);
        }
        // The advertisement shows only when there is both a picture url and a positive height in
        // dp.
        if (!StringUtils.isEmpty(model.getAdvertisementPicUrl()) && model.getAdvertisementHeight() > 0) {
            ImageView ad = new ImageView(context);
            ad.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(model.getAdvertisementPicUrl(), ad, ImageOptionsUtil.getOptions(R.drawable.list_loading_special_banner));
            addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPx(context, model.getAdvertisementHeight())));
        }
        List<HomeGoodsModulesModel.ModularData> goodsList = model.getModularDataList();
        // Half the screen width is used both as each cell's width and as its image height, so
        // goods images are square.
        int cellWidth = DimensUtil.getScreenWidth(context) / 2;
        LinearLayout row = null;
        // A null goods list leaves the block with only its title and advertisement.
        for (int i = 0; goodsList != null && i < goodsList.size(); i++) {
            // Even indexes open a new row, so index 0 always creates row before it is used; e.g.
            // five goods make rows of 2, 2 and 1.
            if (i % 2 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            final HomeGoodsModulesModel.ModularData goods = goodsList.get(i);
            // The member price wins only when it is set and positive, else the plain price is
            // used; a null price shows as "0.00", and 12.345 rounds half up to "12.35".
            BigDecimal price = goods.getMemberPrice() != null && goods.getMemberPrice().signum() > 0 ? goods.getMemberPrice() : goods.getPrice();
            View cell = GoodsAdapter.createCell(context, cellWidth);
            GoodsAdapter.bindCell(cell, goods.getPicUrl(), goods.getTitle(), price == null ? "0.00" : price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's context must be a BaseActivity, or the cast fails on tap.
                    RefundNavigator.openGoodsDetail((BaseActivity) getContext(), goods.getLocalItemId(), goods.getItemType());
                }
            });
            row.addView(cell, new LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The block adds itself to parent last, after all its children exist, so attach is to be
        // called once per instance.
        parent.addView(this);
    }
}
