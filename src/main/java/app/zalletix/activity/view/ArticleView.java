/*
 * Builds a vertical block of a tappable header over one row per article, each row an image and a
 * title. createView must run first: it keeps the activity and shopActiveNum and creates the row
 * container that setArticles fills. A tap on the header, or on a row whose article has no url,
 * starts ActivityNewsActivity. A row with a url goes through RefundNavigator as a banner link.
 */
package app.zalletix.activity.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;
import app.zalletix.activity.ActivityNewsActivity;

import com.android.laidianyi.adapter.BannerAdapter;
import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.android.zalletix.model.ArticleInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.StringUtils;

import java.util.List;

/**
 * The new home's hot-articles module: a header that opens the news list and one row per article.
 */
public class ArticleView {
    /**
     * Kept by createView for setArticles and openNews; null until createView runs.
     */
    private BaseActivity activity;
    private int shopActiveNum;
    private LinearLayout articleLayout;

    public View createView(BaseActivity activity, int shopActiveNum) {
        this.activity = activity;
        this.shopActiveNum = shopActiveNum;
        int pad = DimensUtil.dpToPx(activity, 8);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(activity);
        header.setPadding(pad, pad, pad, pad);
        header.setText("热门文章");
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNews();
            }
        });
        layout.addView(header);
        articleLayout = new LinearLayout(activity);
        articleLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(articleLayout);
        return layout;
    }

    public void setArticles(List<ArticleInfoModel> articles) {
        // Clears the previous rows, so each call replaces the list instead of appending to it.
        articleLayout.removeAllViews();
        int pad = DimensUtil.dpToPx(activity, 8);
        // Each row's image is a fixed 60 dp square, with 8 dp of padding around the row and
        // between the image and the title.
        int imgSize = DimensUtil.dpToPx(activity, 60);
        for (final ArticleInfoModel article : articles) {
            LinearLayout row = new LinearLayout(activity);
            row.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(article.getPicUrl(), image, ImageOptionsUtil.getOptions(R.drawable.list_loading_goods2));
            row.addView(image, new LinearLayout.LayoutParams(imgSize, imgSize));
            TextView title = new TextView(activity);
            title.setPadding(pad, 0, 0, 0);
            StringUtils.setText(title, article.getTitle());
            row.addView(title);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An article with a link opens it as a URL banner (type 3); others open the news list.
                    if (StringUtils.isEmpty(article.getUrl())) {
                        openNews();
                    } else {
                        // The article's url goes in as linkId: toLink stores it as the link's url
                        // and also stores its NumberUtil.toInt form as linkId.
                        RefundNavigator.openBannerLink(activity, BannerAdapter.toLink(3, 0, article.getPicUrl(), article.getUrl(), article.getTitle()));
                    }
                }
            });
            articleLayout.addView(row);
        }
    }

    private void openNews() {
        Intent intent = new Intent(activity, ActivityNewsActivity.class);
        // The flag is true only when shopActiveNum is above zero, e.g. 0 gives false and 2 gives
        // true.
        intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", shopActiveNum > 0);
        activity.startActivity(intent, false);
    }
}
