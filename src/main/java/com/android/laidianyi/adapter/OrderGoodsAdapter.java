/*
 * Shows the goods of an order as rows of a 70 dp image beside four text lines: title, grey sku,
 * price and count. The goods array comes from setOrderGoodsModels. The two integration setters
 * switch every row's price line to a points figure, but they do not refresh the list, so they need
 * to be called before the goods are set or before the next redraw.
 */
package com.android.laidianyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.zalletix.model.OrderGoodsModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.StringUtils;

/**
 * The goods lines of an order: image, title, sku, price (points for an integral order) and count.
 */
public class OrderGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Never null: a null array is replaced with an empty one, so getCount returns 0.
     */
    private OrderGoodsModel[] models = new OrderGoodsModel[0];
    /**
     * A single points figure, shown on every row when integrationGoods is true; it is not set per
     * goods.
     */
    private int goodsIntegration;
    private boolean integrationGoods;

    public OrderGoodsAdapter(Context context) {
        this.context = context;
    }

    /** type: 0 = the order detail's list (its only use). */
    public void setOrderGoodsModels(OrderGoodsModel[] models, int type) {
        this.models = models == null ? new OrderGoodsModel[0] : models;
        notifyDataSetChanged();
    }

    public void setGoodsIntegration(int goodsIntegration) {
        this.goodsIntegration = goodsIntegration;
    }

    public void setIntegrationGoods(boolean integrationGoods) {
        this.integrationGoods = integrationGoods;
    }

    @Override
    public int getCount() {
        return models.length;
    }

    @Override
    public Object getItem(int position) {
        return models[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their layout: child 0 is the image and child 1 is the column of four
        // texts, which is looked up again on reuse.
        LinearLayout row = (LinearLayout) convertView;
        LinearLayout texts;
        if (row == null) {
            int pad = DimensUtil.dpToPx(context, 8);
            int imgSize = DimensUtil.dpToPx(context, 70);
            row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(imgSize, imgSize));
            texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            for (int i = 0; i < 4; i++) {
                texts.addView(new TextView(context));
            }
            ((TextView) texts.getChildAt(1)).setTextColor(Color.GRAY);
            // Zero width with weight 1 lets the text column take all the width left beside the
            // image.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            texts = (LinearLayout) row.getChildAt(1);
        }
        OrderGoodsModel goods = models[position];
        ImageLoader.getInstance().displayImage(goods.getPicUrl(), (ImageView) row.getChildAt(0), ImageOptionsUtil.getOptions(R.drawable.list_loading_goods2));
        StringUtils.setText((TextView) texts.getChildAt(0), goods.getTitle());
        StringUtils.setText((TextView) texts.getChildAt(1), goods.getSkuInfo());
        ((TextView) texts.getChildAt(2)).setText(integrationGoods ? goodsIntegration + "积分" : "￥" + goods.getPrice());
        String num = "x" + goods.getNum();
        // Returned goods are added to the count, e.g. num 3 with returnNum 1 reads "x3  已退1件".
        if (goods.getReturnNum() > 0) {
            num += "  已退" + goods.getReturnNum() + "件";
        }
        ((TextView) texts.getChildAt(3)).setText(num);
        return row;
    }
}
