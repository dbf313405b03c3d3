/*
 * Adapts new-arrival models to BannerAdapter pages by turning each model into a link with toLink.
 */
package com.android.laidianyi.adapter;

import android.view.ViewGroup;

import com.android.zalletix.model.NewArrivalModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * New-arrival pages: one banner image per NewArrivalModel; a tap opens its link.
 */
public class NewsArrivalPagerAdapter extends BannerAdapter {

    public NewsArrivalPagerAdapter(BaseActivity activity) {
        // Passing MATCH_PARENT as the image height makes each page image fill the pager's height.
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setNewArrivalModels(List<NewArrivalModel> models) {
        ArrayList<BaseModel> links = new ArrayList<BaseModel>();
        // A null list yields an empty pager.
        if (models != null) {
            for (NewArrivalModel model : models) {
                // Only the five toLink fields are carried over, and each model becomes one page in
                // list order.
                links.add(toLink(model.getAdvertisementType(), model.getItemType(), model.getBannerUrl(), model.getLinkId(), model.getTitle()));
            }
        }
        setBanners(links);
    }
}
