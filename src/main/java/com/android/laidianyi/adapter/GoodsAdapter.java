/*
 * Shows GoodsModel items as cells of an image, up to two lines of title and a red price. It also
 * exposes the cell builder and binder that the home modules reuse. getView makes a cell with
 * createCell when none is recycled, picks the price to show and fills the cell through bindCell,
 * which finds the views by child position.
 */
package com.android.laidianyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.android.zalletix.model.GoodsModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1BaseAdapter;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.NumberUtil;

import java.text.DecimalFormat;

/**
 * The home goods grid: image, title and price per cell; a tap opens the goods detail.
 */
public class GoodsAdapter extends U1BaseAdapter<GoodsModel> {
    private Context context;
    /**
     * Member and base prices are doubles formatted to two decimals, e.g. 8.5 becomes "8.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Half the screen width becomes the image height.
            convertView = createCell(context, DimensUtil.getScreenWidth(context) / 2);
        }
        final GoodsModel goods = models.get(position);
        // The promotion price wins when set, then the member price, then the price.
        String price;
        // Example: promotion "0", member 0 and price 99.9 fall through to "99.90"; a promotion
        // price above zero is shown as its own string, unformatted.
        if (NumberUtil.toDouble(goods.getPromotionPrice()) > 0) {
            price = goods.getPromotionPrice();
        } else if (goods.getMemberPrice() != 0) {
            price = df.format(goods.getMemberPrice());
        } else {
            price = df.format(goods.getPrice());
        }
        bindCell(convertView, goods.getPicUrl(), goods.getTitle(), price);
        // Reset on each bind so that a recycled cell opens the goods it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundNavigator.openGoodsDetail((BaseActivity) context, NumberUtil.toInt(goods.getLocalItemId()), goods.getItemType());
            }
        });
        return convertView;
    }

    /** A goods cell (image of the given height, title, price), also used by the home modules. */
    public static LinearLayout createCell(Context context, int imgHeight) {
        int pad = DimensUtil.dpToPx(context, 4);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));
        TextView title = new TextView(context);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        cell.addView(title);
        TextView price = new TextView(context);
        price.setTextColor(Color.RED);
        cell.addView(price);
        return cell;
    }

    /**
     * cell must come from createCell; the price gets a ￥ prefix, e.g. "12.00" shows as "￥12.00".
     */
    public static void bindCell(View cell, String picUrl, String title, String price) {
        LinearLayout layout = (LinearLayout) cell;
        ImageLoader.getInstance().displayImage(picUrl, (ImageView) layout.getChildAt(0), ImageOptionsUtil.getOptions(R.drawable.list_loading_goods2));
        ((TextView) layout.getChildAt(1)).setText(title);
        ((TextView) layout.getChildAt(2)).setText("￥" + price);
    }
}
