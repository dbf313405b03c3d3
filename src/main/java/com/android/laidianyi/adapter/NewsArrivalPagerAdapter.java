package com.android.laidianyi.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15630.R;

import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.android.zalletix.model.NewArrivalModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * New-arrival pages: one banner image per NewArrivalModel; a tap opens its link.
 */
public class NewsArrivalPagerAdapter extends PagerAdapter {
    private BaseActivity activity;
    private List<NewArrivalModel> models = new ArrayList<NewArrivalModel>();

    public NewsArrivalPagerAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setNewArrivalModels(List<NewArrivalModel> models) {
        this.models = models == null ? new ArrayList<NewArrivalModel>() : models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewArrivalModel model = models.get(position);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(model.getBannerUrl(), image, ImageOptionsUtil.getOptions(R.drawable.list_loading_special_banner));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundNavigator.openBannerLink(activity, BannerAdapter.toLink(model.getAdvertisementType(), model.getItemType(),
                        model.getBannerUrl(), model.getLinkId(), model.getTitle()));
            }
        });
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
