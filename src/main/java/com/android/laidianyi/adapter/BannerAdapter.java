/*
 * Feeds a ViewPager with one CENTER_CROP image per BaseModel link. Each page is a fresh ImageView
 * added in instantiateItem and removed in destroyItem. A tap passes the page's link to
 * RefundNavigator.openBannerLink. The static toLink builds those links from home banner fields and
 * is shared by the home modules and the new-arrival pager.
 */
package com.android.laidianyi.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15630.R;

import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.model.BaseModel;
import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.StringUtils;

import java.util.ArrayList;

/**
 * Banner pages: one image each; a tap opens the banner's link.
 */
public class BannerAdapter extends PagerAdapter {
    private Context context;
    private int imgHeight;
    /**
     * Never null: setBanners swaps a null list for an empty one, so getCount returns 0 rather than
     * failing.
     */
    private ArrayList<BaseModel> banners = new ArrayList<BaseModel>();

    public BannerAdapter(Context context, int imgHeight) {
        this.context = context;
        this.imgHeight = imgHeight;
    }

    public void setBanners(ArrayList<BaseModel> banners) {
        // The caller's list itself is kept, not a copy.
        this.banners = banners == null ? new ArrayList<BaseModel>() : banners;
        // Notifying makes the pager ask for getCount and the pages again.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final BaseModel banner = banners.get(position);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));
        ImageLoader.getInstance().displayImage(banner.getPicUrl(), image, ImageOptionsUtil.getOptions(R.drawable.list_loading_special_banner));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundNavigator.openBannerLink((BaseActivity) context, banner);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the ImageView itself as the page key.
        return view == object;
    }

    /** The link of a home banner, filled the way MainFragment fills the old home's banners. */
    public static BaseModel toLink(int advertisementType, int itemType, String picUrl, String linkId, String title) {
        BaseModel model = new BaseModel();
        model.setType(advertisementType);
        model.setId(itemType);
        model.setPicUrl(picUrl);
        // linkId fills two fields: as text it becomes the url when non-empty, and its
        // NumberUtil.toInt value becomes linkId; e.g. "123" gives url "123" and linkId 123.
        if (!StringUtils.isEmpty(linkId)) {
            model.setUrl(linkId);
        }
        model.setLinkId(NumberUtil.toInt(linkId));
        model.setTitle(title);
        return model;
    }
}
