/*
 * Rebuilds a vertical block holding a banner ViewPager and, with two or more banners, a line
 * indicator under it. Each BannerAdModel is turned into a link model through BannerAdapter.toLink,
 * and the adapter draws and opens those links.
 */
package app.zalletix.activity.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.laidianyi.adapter.BannerAdapter;
import com.android.zalletix.model.BannerAdModel;
import com.u1city.module.model.BaseModel;
import com.u1city.module.util.DimensUtil;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The new home's carousel module: a banner pager with a page indicator when there are several banners.
 */
public class HomeBannerLayout extends LinearLayout {

    public HomeBannerLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * modularHeight is the banner height in dp (0: three fifths of the screen width, as on the old home).
     * One carousel style is drawn whatever modularStyle says.
     */
    public void setBannerData(Context context, int modularStyle, List<BannerAdModel> banners, int modularHeight) {
        // Drops the previous pager and indicator so a repeated call replaces them.
        removeAllViews();
        // Example: modularHeight 0 on a 1080 px wide screen gives 1080 * 3 / 5 = 648 px.
        int height = modularHeight > 0 ? DimensUtil.dpToPx(context, modularHeight) : DimensUtil.getScreenWidth(context) * 3 / 5;
        ArrayList<BaseModel> links = new ArrayList<BaseModel>();
        for (BannerAdModel banner : banners) {
            BaseModel link = BannerAdapter.toLink(banner.getAdvertisementType(), banner.getItemType(),
                    banner.getBannerUrl(), banner.getLinkId(), banner.getTitle());
            // toLink takes no link value, so it is copied onto the link afterwards.
            link.setLinkValue(banner.getLinkValue());
            links.add(link);
        }
        // The same height sizes both each page image and the pager itself.
        BannerAdapter adapter = new BannerAdapter(context, height);
        adapter.setBanners(links);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // A single banner, or none, gets no indicator.
        if (links.size() > 1) {
            LinePageIndicator indicator = new LinePageIndicator(context, null);
            indicator.setViewPager(pager);
            addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPx(context, 12)));
        }
    }
}
