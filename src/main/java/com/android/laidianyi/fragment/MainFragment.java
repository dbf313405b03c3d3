package com.android.laidianyi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15630.App;
import app.zalletix.a15630.R;
import app.zalletix.activity.ActivityNewsActivity;
import app.zalletix.activity.IntegralParadiseActivity;
import app.zalletix.activity.MainActivity;
import app.zalletix.activity.ProHotSaleActivity;
import app.zalletix.activity.ProNewArrivalActivity;
import app.zalletix.activity.ProSearchActivity;
import app.zalletix.activity.SignInActivity;
import app.zalletix.activity.SpecialSalesActivity;
import app.zalletix.activity.VouchersActivity;
import app.zalletix.activity.WayStationActivity;
import app.zalletix.activity.view.HomeBannerLayout;
import app.zalletix.activity.view.HomeGoodsModulesView;
import app.zalletix.activity.view.PromotionView;
import app.zalletix.activity.view.ArticleView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.laidianyi.adapter.BannerAdapter;
import com.android.laidianyi.adapter.GoodsAdapter;
import com.android.laidianyi.adapter.NewsArrivalPagerAdapter;
import com.android.laidianyi.common.AppSession;
import com.android.laidianyi.common.OnceLocation;
import com.android.laidianyi.common.im.ImUnReadHelper;
import com.android.laidianyi.common.im.ImManager;
import com.android.laidianyi.common.im.ImHelper;
import com.android.laidianyi.common.HomeCacheStore;
import com.android.laidianyi.common.ShopCartCountHelper;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.ArticleInfoModel;
import com.android.zalletix.model.BannerAdModel;
import com.android.zalletix.model.GuideModel;
import com.android.zalletix.model.HomeContentModel;
import com.android.zalletix.model.HomeGoodsModulesModel;
import com.android.zalletix.model.HomeHeadModel;
import com.android.zalletix.model.HomeModularModel;
import com.android.zalletix.model.HotSaleGoodsModel;
import com.android.zalletix.model.NewArrivalModel;
import com.android.zalletix.model.PromotionGoodsModel;
import com.android.zalletix.model.PromotionpListGoodsModel;
import com.android.laidianyi.util.ImageOptionsUtil;
import com.android.laidianyi.util.HomeDataCache;
import com.android.laidianyi.util.RefundNavigator;
import com.android.laidianyi.widget.VerticalSwitchTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.DebugLog;
import com.u1city.module.common.EasyJson;
import com.u1city.module.common.HttpCallBack;
import com.u1city.module.common.HttpResult;
import com.u1city.module.model.BaseModel;
import com.u1city.module.pulltorefresh.PullToRefreshBase;
import com.u1city.module.pulltorefresh.PullToRefreshStaggeredGridView;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.FastClickAvoider;
import com.u1city.module.util.NetUtil;
import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.PreferenceUtil;
import com.u1city.module.util.StringUtils;
import com.u1city.module.util.ToastUtil;
import com.u1city.module.widget.BannerViewPager;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *类说明 主页
 */
public class MainFragment extends BaseAbsFragment<PullToRefreshStaggeredGridView> implements View.OnClickListener, OnceLocation.OnLocationListener {
    protected static final String TAG = "HomeFragment";
    private ImUnReadHelper unReadHelper;
    private View bannerView;
    private View specialSaleView;
    private View hotNewsView;
    private View newArrivalView;
    private View goodsTitleView;
    private View guiderView;
    private View hotSaleView;
    private View promotionView;
    private String moduleList = "A001,B001,C001,E001, D001, F001";
    private JSONObject customerCache = null;
    private JSONObject customerInfoCache = null;
    private boolean isGettingCustomerHome = false, isGettingCustomerInfoHome = false;
    private LinearLayout headerLayout;
    private OnceLocation onceLocation = new OnceLocation();
    private boolean isDrawDown = true;

    private VerticalSwitchTextView hotNewsMsgTv;
    private int shopActiveNum = 0;
    private int dynamicNum = 0;
    private double latitude;
    private double longitude;
    private DisplayImageOptions guiderOption = ImageOptionsUtil.getOptions(R.drawable.img_default_guider);
    private DisplayImageOptions imageOptions = ImageOptionsUtil.getOptions(R.drawable.list_loading_special_banner);
    private boolean isPause = false;
    public FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private boolean firstLoadingData = true;
    private int spacingHeight = 5;
    private String spacingColor = "#f4f4f4";

    //有无新首页标志
    private boolean isNewHome = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_im_has_read");
        intentFilter.addAction("ACTION_REFRESH_VOUCHERS");
        intentFilter.addAction("ACTION_REFRESH_CUSTOMER_HOME");
        intentFilter.addAction("ACTION_REFRESH_FAVOR_NUM");
        intentFilter.addAction("ACTION_REFRESH_SHOP_CAR_NUM");
        intentFilter.addAction("ACTION_IM_REINIT");
        intentFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
        intentFilter.addAction("ACTION_CHANGELINE_REFRESH__SHOP_CAR_NUM");
        setIntentFilter(intentFilter);
        return super.onCreateView(inflater, container, R.layout.fragment_main, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();

        goodsTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_choice, null);
        guiderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dymatic_item, null);
        headerLayout = new LinearLayout(getActivity());
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        // Only pull-down refresh is enabled.
        pullToRefreshAdapterViewBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        initAdapter(new GoodsAdapter(getActivity()));

        initLocation();
        unReadHelper = new ImUnReadHelper(null);
        unReadHelper.setEnabled(true);

        // A stored flag decides between a full IM re-init and simply attaching the unread helper
        // to the current session.
        if (HomeDataCache.shouldReInitIm()) {
            reInitIM();
        } else {
            ImManager.getInstance().registerPushListener(unReadHelper);
            ImManager.getInstance().registerConversationListener(unReadHelper);
        }
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headerLayout);

        // Posted rather than run directly, so the initial refresh starts after initView has
        // attached the header to the grid.
        pullToRefreshAdapterViewBase.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshAdapterViewBase.setRefreshing(true);
            }
        }, 100);
    }

    /**
     * isDrawDown is stored because the asynchronous callbacks later pass it to
     * executeOnLoadDataSuccess. Nothing is loaded while logged out.
     */
    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        if (!AppSession.isLoggedIn()) return;
        if (!StringUtils.isEmpty(AppSession.customerInfo.getGuideModel().getBusinessName())) {
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            if (tvTitle != null) {
                tvTitle.setText(AppSession.customerInfo.getGuideModel().getBusinessName());
            }
        }

        getIsNewHome();
    }

    /**
     * First asks the server which home page to show, then loads that layout. An empty result
     * leaves the page unchanged. Errors end the pull-to-refresh so the spinner stops.
     */
    private void getIsNewHome() {
        if (!AppSession.isLoggedIn()) return;

        HttpCallBack homeCallBack = new HttpCallBack(this) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                if (!StringUtils.isEmpty(result.getResult())) {
                    HomeDataCache.setNewHomeFlag(result.getIntValue("isNewHome"));
                    if (HomeDataCache.getNewHomeFlag() == 1) {//新首页
                        isNewHome = true;
                        getMainData();
                        getShopCartCount();
                    } else {//老首页
                        isNewHome = false;
                        // The old-home header is cleared and inflated again on every refresh, so
                        // views from an earlier load are never reused.
                        headerLayout.removeAllViews();
                        initPageView();
                        GuideModel guiderModel = AppSession.customerInfo.getGuideModel();
                        //获取主页接口
                        EasySupportApi.getInstance().getUpdateCustomerHome(AppSession.customerInfo.getCustomerId(), guiderModel.getBusinessId(), guiderModel.getGuiderId(), longitude,
                                latitude, newCustomerCallBack);
                        // The flag marks the header request as outstanding until
                        // newCustomerCallBack clears it.
                        isGettingCustomerHome = true;

                        //获取本地商品接口
                        EasySupportApi.getInstance().getUpdateCustomerInfoHome(AppSession.customerInfo.getCustomerId(), guiderModel.getBusinessId(), guiderModel.getGuiderId(), indexPage,
                                getPageSize(), customerInfoHomeCallBack);
                        // The flag marks the product request as outstanding until
                        // customerInfoHomeCallBack clears it.
                        isGettingCustomerInfoHome = true;
                    }
                }
            }

            @Override
            public void onError(int ret) {
                pullToRefreshAdapterViewBase.onRefreshComplete();
            }

            @Override
            public void onError(HttpResult result) {
                super.onError(result);
                pullToRefreshAdapterViewBase.onRefreshComplete();
            }
        };

        EasySupportApi.getInstance().getIsNewHome(AppSession.customerInfo.getCustomerId(), homeCallBack);
    }

    private void getMainData() {
        String appVersion = getString(R.string.APP_VERSION);
        EasySupportApi.getInstance().getCustomerHome(AppSession.customerInfo.getCustomerId(), longitude, latitude, appVersion, new HttpCallBack(this) {
            @Override
            public void onResult(HttpResult result) throws Exception {
                // The new-home header is rebuilt from scratch on each successful load.
                if (headerLayout != null) {
                    headerLayout.removeAllViews();
                }

                // The raw module list is saved before parsing, so getNewHomeCache can rebuild this
                // header when the network is unavailable.
                HomeDataCache.saveNewHomeData(result.getStringValue("homeDataList"));

                parseNewHomeData(result.getStringValue("homeDataList"));

                pullToRefreshAdapterViewBase.onRefreshComplete();
            }

            @Override
            public void onError(HttpResult result) {
                super.onError(result);
                // A latitude of 0 means no position has been received yet. The location lookup is
                // restarted so the next request can send coordinates.
                if(latitude == 0){
                    initLocation();
                }

                pullToRefreshAdapterViewBase.onRefreshComplete();
            }

            @Override
            public void onError(int ret) {
                if(latitude == 0){
                    initLocation();
                }
                pullToRefreshAdapterViewBase.onRefreshComplete();
            }
        });
    }

    /**
     * Builds the new-home header from the module list, one view per entry, in server order.
     * Unknown modularType values are skipped. A null or empty string resets the new-home flag to
     * 0, so going offline then falls back to the old-home cache.
     */
    private void parseNewHomeData(final String homeDataList) {
        if (!StringUtils.isEmpty(homeDataList)) {
            JSONArray array = JSON.parseArray(homeDataList);
            if (array != null && array.size() != 0) {
                for (int i = 0; i < array.size(); i++) {
                    com.alibaba.fastjson.JSONObject jsonObject = array.getJSONObject(i);

                    int modularType = jsonObject.getIntValue("modularType");
                    EasyJson<HomeModularModel> mEasyJson = new EasyJson<>();
                    mEasyJson.setParseType(1);
                    HomeModularModel homeModularModel = mEasyJson.parseObject(jsonObject.toString(), HomeModularModel.class);
                    switch (modularType) {
                        case 0:   //0.轮播图
                            HomeBannerLayout homeBannerLayout = new HomeBannerLayout(getActivity());
                            if (!StringUtils.isEmpty(homeModularModel.getModularDataList())) {
                                EasyJson<BannerAdModel> mEasyJsonBanner = new EasyJson<>();
                                List<BannerAdModel> bannerList = mEasyJsonBanner.parseList(homeModularModel.getModularDataList(), BannerAdModel.class);
                                homeBannerLayout.setBannerData(getActivity(), homeModularModel.getModularStyle(), bannerList,homeModularModel.getModularHeight());
                            }
                            headerLayout.addView(homeBannerLayout);
                            break;
                        case 1:   //1.商品模块组
                            // The module view adds itself to headerLayout through attach() instead
                            // of being added here.
                            if (jsonObject != null) {
                                HomeGoodsModulesModel modulesModel = JSON.parseObject(jsonObject.toJSONString(), HomeGoodsModulesModel.class);
                                HomeGoodsModulesView modulesView = new HomeGoodsModulesView(getActivity(), headerLayout, modulesModel);
                                modulesView.attach();
                            }
                            break;
                        case 2:   //2.导购员头部
                            if (!StringUtils.isEmpty(homeModularModel.getModularDataList())) {
                                JSONArray array1 = JSONArray.parseArray(homeModularModel.getModularDataList());
                                // Only the first element of the module data is used as the header.
                                if (array1.size() != 0) {
                                    HomeHeadModel headModel = JSON.parseObject(array1.getString(0), HomeHeadModel.class);
                                    initGuiderAndTabs(headModel);
                                    // In the new-home guider header the dynamic-item row is
                                    // hidden. Only the guider and tab area is shown.
                                    guiderView.findViewById(R.id.dymatic_item_view).setVisibility(View.GONE);
                                    headerLayout.addView(guiderView);
                                }
                            }
                            break;
                        case 3:   //3.促销商品模块
                            if (!StringUtils.isEmpty(jsonObject.toJSONString())) {
                                PromotionpListGoodsModel promtionModel = JSON.parseObject(jsonObject.toJSONString(),PromotionpListGoodsModel.class);
                                promtionModel.setItemList(new EasyJson<PromotionGoodsModel>().parseList(jsonObject.getString("modularDataList"),PromotionGoodsModel.class));
                                PromotionView promotionModuleView = new PromotionView(getActivity(), promtionModel);
                                promotionView = promotionModuleView.createView();
                                headerLayout.addView(promotionView);
                            }
                            break;
                        case 4:   //4.热门文章
                            if (!StringUtils.isEmpty(homeModularModel.getModularDataList())) {
                                EasyJson<ArticleInfoModel> mEasyJsonArticle = new EasyJson<>();
                                List<ArticleInfoModel> list = mEasyJsonArticle.parseList(homeModularModel.getModularDataList(), ArticleInfoModel.class);

                                ArticleView article = new ArticleView();
                                View view = article.createView((BaseActivity) getActivity(), shopActiveNum);
                                article.setArticles(list);
                                headerLayout.addView(view);
                            }
                            break;
                        case 5:   //5.广告区间
                            if (!StringUtils.isEmpty(homeModularModel.getModularDataList())) {
                                JSONArray array1 = JSONArray.parseArray(homeModularModel.getModularDataList());
                                // Only the first element supplies the spacer height and color.
                                if (array1.size() != 0) {
                                    com.alibaba.fastjson.JSONObject ob = com.alibaba.fastjson.JSONObject.parseObject(array1.getString(0));
                                    spacingHeight = ob.getIntValue("spacingHeight");
                                    spacingColor = ob.getString("spacingColor");
                                }
                            }

                            LinearLayout llLain = new LinearLayout(getActivity());
                            llLain.setOrientation(LinearLayout.VERTICAL);
                            // Half the configured height in dp, using integer division. A value of
                            // 10 gives 5dp, and the default 5 gives 2dp. spacingHeight and
                            // spacingColor are fields, so a spacer module with no data reuses the
                            // last values parsed.
                            llLain.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtil.dpToPx(getActivity(), spacingHeight / 2)));
                            llLain.setBackgroundColor(Color.parseColor(spacingColor));
                            View vLine = new View(getActivity());
                            vLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                            vLine.setBackgroundColor(Color.parseColor("#ececec"));
                            llLain.addView(vLine);
                            headerLayout.addView(llLain);
                            break;
                    }
                }
            }
            // Passes an empty list with total 0. In new-home mode the grid shows only the header.
            executeOnLoadDataSuccess(new ArrayList(), 0, isDrawDown);
        } else {
            HomeDataCache.setNewHomeFlag(0);
        }
    }

    private void initPageView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        bannerView = inflater.inflate(R.layout.item_main_banner, null);
        guiderView = inflater.inflate(R.layout.layout_dymatic_item, null);
        hotNewsView = inflater.inflate(R.layout.layout_hotnews_home, null);
        specialSaleView = inflater.inflate(R.layout.item_main_ad, null);
        newArrivalView = inflater.inflate(R.layout.layout_news_arrival, null);
        goodsTitleView = inflater.inflate(R.layout.header_home_choice, null);
        hotSaleView = inflater.inflate(R.layout.item_hot_sale, null);

        // The entries carry leading spaces (" D001"), so contains() is used instead of equals().
        // Header order follows the list: banner, guider, hot news, new arrivals, special sale, hot
        // sale. The goods title is always added last.
        String[] module = moduleList.split(",");
        if (module != null && module.length > 0) {
            for (int i = 0; i < module.length; i++) {
                String s = module[i];
                if (s.contains("A00")) {
                    headerLayout.addView(bannerView);
                } else if (s.contains("B00")) {
                    headerLayout.addView(guiderView);
                } else if (s.contains("C00")) {
                    headerLayout.addView(hotNewsView);
                } else if (s.contains("E00")) {
                    headerLayout.addView(newArrivalView);
                } else if (s.contains("D00")) {
                    headerLayout.addView(specialSaleView);
                } else if (s.contains("F00")) {
                    headerLayout.addView(hotSaleView);
                }
            }
        }
        headerLayout.addView(goodsTitleView);
    }

    private NewArrivalModel specialModel;

    /**
     * Only the first entry is shown. The banner stays hidden when the list is empty.
     */
    private void initSpecialSale(List<NewArrivalModel> t) {
        LinearLayout llytBanner = (LinearLayout) specialSaleView.findViewById(R.id.llyt_ad);
        llytBanner.setVisibility(View.GONE);
        ImageView bannerImg = (ImageView) specialSaleView.findViewById(R.id.head_home_fragment_special_sales_banner_iv);
        // Banner height is a third of the screen width. A 1080px screen gives 360px.
        bannerImg.getLayoutParams().height = DimensUtil.getScreenWidth(getActivity()) / 3;
        bannerImg.setOnClickListener(this);
        if (t.size() > 0) {
            specialModel = t.get(0);
            llytBanner.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(specialModel.getBannerUrl(), bannerImg, imageOptions);
        } else {
            llytBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Both old-home callbacks stop showing their own error toast here. checkAndToastError shows
     * one shared toast instead.
     */
    @Override
    public void initData() {
        customerInfoHomeCallBack.setEnableToastError(false);
        newCustomerCallBack.setEnableToastError(false);
        super.initData();
    }

    private void initLocation() {
        onceLocation.setOnLocationListener(this);
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        onceLocation.start(getActivity());
    }

    @Override
    protected void viewHandler() {
        super.viewHandler();
        // With no products the footer is an empty TextView and the goods title image is hidden.
        // Otherwise the "no more data" footer is shown.
        if (getTotalCount() <= 0) {
            setFooter(new TextView(getActivity()));
            goodsTitleView.findViewById(R.id.fine_goods_title_iv).setVisibility(View.GONE);
        } else {
            setFooter(R.layout.footer_adapterview_none_data);
            setFooterViewBgColor(R.color.white);
            goodsTitleView.findViewById(R.id.fine_goods_title_iv).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化搜索及跳转购物车按钮
     */
    private void initTitle() {
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_shop_car).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.print(TAG, "resume");
        isPause = false;
        ImManager.getInstance().refreshUnreadCount(unReadHelper);
    }

    public void scrollToTop() {
        // Delayed so the scroll happens after the freshly loaded header has been laid out.
        pullToRefreshAdapterViewBase.getRefreshableView().postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshAdapterViewBase.getRefreshableView().scrollTo(0, 0);
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onceLocation.stop();
        if (unReadHelper != null) {
            ImManager.getInstance().unregisterPushListener(unReadHelper);
            ImManager.getInstance().unregisterConversationListener(unReadHelper);
        }
    }

    //设置导购
    private void setGuider(HomeHeadModel homeHeadModel) {
        guiderView.findViewById(R.id.item_home_shop_guide_message_rl).setOnClickListener(this);
        ImageView shopGuideLogoImg = (ImageView) guiderView.findViewById(R.id.item_home_shop_guide_iv);
        shopGuideLogoImg.setOnClickListener(this);
        guiderView.findViewById(R.id.item_home_shop_guide_rl).setOnClickListener(this);
        guiderView.findViewById(R.id.item_home_contact_guider_btn).setOnClickListener(this);
        GuideModel l_guideModel = new GuideModel();
        l_guideModel.setGuiderLogo(homeHeadModel.getGuiderLogo());
        l_guideModel.setGuiderNick(homeHeadModel.getGuiderNick());
        l_guideModel.setGuiderBack(homeHeadModel.getGuiderBack());
        l_guideModel.setBusinessId(homeHeadModel.getBusinessId());
        l_guideModel.setBusinessName(homeHeadModel.getBusinessName());
        l_guideModel.setBusinessLogo(homeHeadModel.getBusinessLogo());
        l_guideModel.setGuiderId(homeHeadModel.getGuiderId());
        l_guideModel.setStoreId(homeHeadModel.getStoreId() + "");
        l_guideModel.setStoreName(homeHeadModel.getStoreName());
        StringUtils.setText((TextView) guiderView.findViewById(R.id.item_home_shop_guide_shop_name_tv), l_guideModel.getStoreName());


        // The server's guider is stored before the comparison below. The comparison still reads
        // the session's old guider, because AppSession.reload runs only afterwards. Moving the
        // reload earlier would change what is compared.
        HomeCacheStore.getInstance(getActivity()).saveGuideModel(l_guideModel);
        if (!firstLoadingData) {
            // IM is re-initialised only on later loads, and only when the guider id differs from
            // the session's. The first load registers listeners in initView instead.
            if (AppSession.isLoggedIn() && l_guideModel.getGuiderId() != AppSession.customerInfo.getGuideModel().getGuiderId()) {
                reInitIM();
            }
        }
        AppSession.reload(getActivity());

        TextView shopGuideNameTv = (TextView) guiderView.findViewById(R.id.item_home_shop_guide_name_tv);

        if (AppSession.isLoggedIn()) {
            ImageLoader.getInstance().displayImage(AppSession.customerInfo.getGuideModel().getGuiderLogo(), shopGuideLogoImg, guiderOption);
            if (!StringUtils.isEmpty(AppSession.customerInfo.getGuideModel().getGuiderNick())) {
                shopGuideNameTv.setText(AppSession.customerInfo.getGuideModel().getGuiderNick());
            } else {
                shopGuideNameTv.setText("");
            }
        }
    }

    /**
     * Does nothing when no IM kit exists yet. Listeners are registered again after init, because
     * release drops the old session. The broadcast it sends is also received by this fragment.
     */
    private void reInitIM() {
        if (ImManager.getInstance().getImKit() != null) {
            ImManager.getInstance().release();
            ImManager.getInstance().init(App.getContext());
            ImManager.getInstance().registerPushListener(unReadHelper);
            ImManager.getInstance().registerConversationListener(unReadHelper);
            ImManager.getInstance().refreshUnreadCount(unReadHelper);
            getActivity().sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
        }
    }

    private void loadCustomerInfoData(JSONObject jsonObject) {
        HttpResult l_result = new HttpResult(jsonObject);
        EasyJson<HomeContentModel> l_easyJson = new EasyJson<>();
        HomeContentModel l_homeContentModel = l_easyJson.parseObject(l_result.getResult(), HomeContentModel.class);
        customerInfoCache = jsonObject;
        initNewsArrival(l_homeContentModel);
        initSpecialSale(l_homeContentModel.getBannerUrlList());
        initHotSale(l_homeContentModel);
        executeOnLoadDataSuccess(l_homeContentModel.getLocalItems(), l_homeContentModel.getLocalItemsTotal(), isDrawDown);
        checkAndStopRefresh();
    }



    private void initHotSale(HomeContentModel l_homeContentModel) {
        LinearLayout hotSaleLl = (LinearLayout) hotSaleView.findViewById(R.id.hot_sale_ll);
        LinearLayout hotSaleScrollLl = (LinearLayout) hotSaleView.findViewById(R.id.hot_sale_scroll_ll);
        TextView l_hotSaleMoreTv = (TextView) hotSaleView.findViewById(R.id.hot_sale_more_tv);
        l_hotSaleMoreTv.setOnClickListener(this);
        // Old item views are removed so repeated loads do not append duplicates. Null entries are
        // skipped.
        hotSaleScrollLl.removeAllViews();
        int totalHotSaleNum = l_homeContentModel.getTotalhotSaleProduct();
        if (totalHotSaleNum > 0) {
            hotSaleLl.setVisibility(View.VISIBLE);
        } else {
            hotSaleLl.setVisibility(View.GONE);
        }
        // "More" appears only when there are more than 3 hot-sale items. INVISIBLE keeps its space
        // in the row.
        if (totalHotSaleNum > 3) {
            l_hotSaleMoreTv.setVisibility(View.VISIBLE);
        } else {
            l_hotSaleMoreTv.setVisibility(View.INVISIBLE);
        }
        List<HotSaleGoodsModel> l_modelList = l_homeContentModel.getHotSaleProductList();
        if (l_modelList != null) {
            for (int i = 0; i < l_modelList.size(); i++) {
                if (l_modelList.get(i) == null) continue;
                hotSaleScrollLl.addView(getHotSaleGoodsView(l_modelList.get(i)));
            }
        }
    }

    private View getHotSaleGoodsView(HotSaleGoodsModel hotSaleGoodsModel) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_sale_goods, null);
        ImageView hotSaleGoodsIv = (ImageView) view.findViewById(R.id.hot_sale_goods_iv);
        TextView hotSaleGoodsTitleTv = (TextView) view.findViewById(R.id.hot_sale_goods_title_tv);
        TextView hotSaleGoodsPriceTv = (TextView) view.findViewById(R.id.hot_sale_goods_price_tv);
        ImageLoader.getInstance().displayImage(hotSaleGoodsModel.getPicUrl(), hotSaleGoodsIv, ImageOptionsUtil.getOptions(R.drawable.list_loading_goods2));
        StringUtils.setText(hotSaleGoodsTitleTv, hotSaleGoodsModel.getTitle());
        // A member price of 0 counts as no member price, and the regular price is shown instead.
        if (hotSaleGoodsModel.getMemberPrice() != 0) {
            hotSaleGoodsPriceTv.setText("￥" + hotSaleGoodsModel.getMemberPrice());
        } else {
            hotSaleGoodsPriceTv.setText("￥" + hotSaleGoodsModel.getPrice());
        }
        view.findViewById(R.id.item_hot_sale_goods_ll).setTag(hotSaleGoodsModel);
        view.findViewById(R.id.item_hot_sale_goods_ll).setOnClickListener(this);
        return view;
    }

    private void initNewsArrival(HomeContentModel t) {
        LinearLayout newsArrivalLl = (LinearLayout) newArrivalView.findViewById(R.id.layout_news_arrival_ll);
        TextView moreTv = (TextView) newArrivalView.findViewById(R.id.tv_news_arrival_more);
        // The "more" link and the row click are enabled only when isNewProduct is 1.
        if (t.getIsNewProduct() == 1) {
            newsArrivalLl.setOnClickListener(this);
            moreTv.setVisibility(View.VISIBLE);
        } else {
            moreTv.setVisibility(View.GONE);
        }
        LinePageIndicator homepageIndicator = (LinePageIndicator) newArrivalView.findViewById(R.id.layout_news_arrival_indicator);
        NewsArrivalPagerAdapter newsArrivalPagerAdapter = new NewsArrivalPagerAdapter((BaseActivity) getActivity());

        ViewPager newsArrivalViewPager = (ViewPager) newArrivalView.findViewById(R.id.layout_news_arrival_viewpager);
        // Pager height is (screen width − 30dp) × 35 / 69. For example, 1080px wide at 3x density
        // gives (1080 − 90) × 35 / 69 = 502px.
        newsArrivalViewPager.getLayoutParams().height = (DimensUtil.getScreenWidth(getActivity()) - DimensUtil.dpToPx(getActivity(), 30)) * 35 / 69;
        newsArrivalViewPager.setAdapter(newsArrivalPagerAdapter);
        if (t.getNewLocalItems().size() > 0) {
            newsArrivalLl.setVisibility(View.VISIBLE);
            newsArrivalPagerAdapter.setNewArrivalModels(t.getNewLocalItems());
            newsArrivalViewPager.setAdapter(newsArrivalPagerAdapter);
            newsArrivalViewPager.setCurrentItem(0);
            homepageIndicator.setViewPager(newsArrivalViewPager);
        } else {
            newsArrivalLl.setVisibility(View.GONE);
        }
        // The page indicator is shown only when there are at least two pages to swipe.
        if (t.getNewLocalItems().size() > 1) {
            homepageIndicator.setVisibility(View.VISIBLE);
        } else {
            homepageIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a single load-failed toast, and only when no request is still pending. initData turns
     * off the per-callback toasts so a double failure does not toast twice.
     */
    private void checkAndToastError() {
        if (!isGettingCustomerHome && !isGettingCustomerInfoHome)
            ToastUtil.showLoadFailed(getActivity());
    }

    /**
     * The refresh ends only once neither old-home request is pending. At that point the two raw
     * responses are stored together, and firstLoadingData turns false. Before that first full
     * load, setGuider never re-initialises IM.
     */
    private void checkAndStopRefresh() {
        if (!isGettingCustomerHome && !isGettingCustomerInfoHome) {
            executeOnLoadFinish();
            HomeCacheStore.getInstance(getActivity()).saveHomeCache(customerCache, customerInfoCache);
            firstLoadingData = false;
        }
    }

    private void loadCustomerData(JSONObject jsonObject) {
        HttpResult l_result = new HttpResult(jsonObject);

        EasyJson<HomeHeadModel> l_easyJson = new EasyJson<>();
        HomeHeadModel l_homeHeadModel = l_easyJson.parseObject(l_result.getResult(), HomeHeadModel.class);
        customerCache = jsonObject;

        try {
            JSONObject jsonObject1 = new JSONObject(l_result.getResult());
            org.json.JSONArray bannerArray = jsonObject1.getJSONArray("storeBannerListModel");
            ArrayList<BaseModel> mBaseModels = new ArrayList<>();
            for (int i = 0; i < bannerArray.length(); i++) {
                JSONObject jsonObject2 = (JSONObject) bannerArray.opt(i);
                if (null != jsonObject2) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setType(jsonObject2.optInt("advertisementType"));
                    baseModel.setId(jsonObject2.optInt("itemType"));
                    baseModel.setPicUrl(jsonObject2.optString("bannerUrl"));
                    // linkId is kept as the URL only when it is non-empty. It is also always
                    // stored as an int, which is 0 when optInt cannot read a number.
                    if (!StringUtils.isEmpty(jsonObject2.optString("linkId"))) {
                        baseModel.setUrl(jsonObject2.optString("linkId"));
                    }
                    baseModel.setLinkId(jsonObject2.optInt("linkId"));
                    baseModel.setTitle(jsonObject2.optString("title"));
                    baseModel.setLinkValue(jsonObject2.optString("linkValue"));
                    mBaseModels.add(baseModel);
                }

            }

            initBanner(mBaseModels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initHotNews(l_homeHeadModel.getHotStoreActiveList());
        HomeDataCache.saveStoreId(getActivity(), l_homeHeadModel.getStoreId());
        getShopCartCount();
        initGuiderAndTabs(l_homeHeadModel);
        // Jumps to the top only on the first completed load, so later refreshes keep the user's
        // scroll position.
        if (firstLoadingData) {
            scrollToTop();
        }
        checkAndStopRefresh();
    }

    //设置导购和tab区域
    private void initGuiderAndTabs(HomeHeadModel l_homeHeadModel) {
        shopActiveNum = l_homeHeadModel.getShopActiveNum();
        // A signPointNum of -1 marks the customer as already signed in today.
        toggleSignStatus(l_homeHeadModel.getSignPointNum() == -1);
        setCouponNum(l_homeHeadModel.getCouponNum());
        guiderView.findViewById(R.id.item_home_shop_guide_activity_tv).setOnClickListener(this);
        dynamicNum = l_homeHeadModel.getDynmaicNum();
        setNoticeNum(dynamicNum);
        setGuider(l_homeHeadModel);
        TextView distanceTv = (TextView) guiderView.findViewById(R.id.item_home_shop_guide_distance_tv);
        View borderView = guiderView.findViewById(R.id.item_home_shop_guide_border_view);
        // Counted as located unless both coordinates are exactly 0. When not located, the distance
        // text is cleared and its border hidden.
        boolean isLocated = !(latitude == 0 && longitude == 0);
        String distance = l_homeHeadModel.getDistance();
        if (isLocated && !StringUtils.isEmpty(distance)) {
            String distanceText = StringUtils.formatDistance(NumberUtil.toDouble(distance));
            PreferenceUtil.putString(getActivity(), "distance", distanceText);
            distanceTv.setText(distanceText);
            borderView.setVisibility(View.VISIBLE);
        } else {
            distanceTv.setText("");
            borderView.setVisibility(View.GONE);
        }
    }

    private void initBanner(ArrayList<BaseModel> t) {
        // Banner height is three fifths of the screen width. A 1080px screen gives 648px.
        final int imgHeight = DimensUtil.getScreenWidth(getActivity()) * 3 / 5;
        BannerAdapter bannerAdapter = new BannerAdapter(getActivity(), imgHeight);
        BannerViewPager mBannerViewPager = (BannerViewPager) bannerView.findViewById(R.id.head_home_fragment_banner_bvp);
        ViewGroup.LayoutParams layoutParams = mBannerViewPager.getLayoutParams();
        layoutParams.height = imgHeight;
        mBannerViewPager.setLayoutParams(layoutParams);
        bannerAdapter.setBanners(t);
        mBannerViewPager.setAdapter(bannerAdapter);
        LinePageIndicator mLinePageIndicator = (LinePageIndicator) guiderView.findViewById(R.id.head_home_fragment_indicator);
        mLinePageIndicator.setViewPager(mBannerViewPager);
        // The indicator is shown only for more than one banner. INVISIBLE keeps its space.
        if (bannerAdapter.getCount() > 1) {
            mLinePageIndicator.setVisibility(View.VISIBLE);
        } else {
            mLinePageIndicator.setVisibility(View.INVISIBLE);
        }
    }

    private void setNoticeNum(int dynamicNum) {
        guiderView.findViewById(R.id.item_home_shop_guide_dymatic_tv).setOnClickListener(this);
        TextView dymaticMessageTv = (TextView) guiderView.findViewById(R.id.item_home_shop_guide_dymatic_message_tv);
        if (dynamicNum > 0) {
            dymaticMessageTv.setVisibility(View.VISIBLE);
            // Counts from 1 to 99 are shown exactly, anything above as "99+", and 0 or negative
            // hides the badge.
            if (dynamicNum <= 99) {
                dymaticMessageTv.setText(dynamicNum + "");
            } else {
                dymaticMessageTv.setText("99+");
            }
        } else {
            dymaticMessageTv.setVisibility(View.GONE);
        }
    }

    private void setCouponNum(int num) {
        guiderView.findViewById(R.id.item_home_shop_guide_cash_coupon_tv).setOnClickListener(this);
        TextView shopGuideWarnMessageTv = (TextView) guiderView.findViewById(R.id.item_home_shop_guide_cash_coupon_message_tv);
        if (num > 0) {
            shopGuideWarnMessageTv.setVisibility(View.VISIBLE);
            // The coupon badge shows 1–9 exactly, anything above as "9+", and 0 or negative hides
            // it.
            if (num <= 9) {
                shopGuideWarnMessageTv.setText(num + "");
            } else {
                shopGuideWarnMessageTv.setText("9+");
            }
        } else {
            shopGuideWarnMessageTv.setVisibility(View.GONE);
        }
    }

    private void initHotNews(ArrayList<ArticleInfoModel> hotStoreActiveList) {
        LinearLayout hotNewsLl = (LinearLayout) hotNewsView.findViewById(R.id.hot_news_ll);
        hotNewsLl.setOnClickListener(this);
        hotNewsMsgTv = (VerticalSwitchTextView) hotNewsView.findViewById(R.id.hot_news_message_tv);
        hotNewsMsgTv.setOnClickListener(this);
        if (hotStoreActiveList == null || hotStoreActiveList.size() == 0) {
            hotNewsLl.setVisibility(View.GONE);
        } else {
            hotNewsLl.setVisibility(View.VISIBLE);
            List<String> titleList = new ArrayList<String>();
            // At most the first 3 titles go into the vertical ticker. An empty or null list hides
            // the whole row.
            int count = hotStoreActiveList.size() < 3 ? hotStoreActiveList.size() : 3;
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    titleList.add(hotStoreActiveList.get(i).getTitle());
                }
            }
            hotNewsMsgTv.setCbInterface(new VerticalSwitchTextView.VerticalSwitchTextViewCbInterface() {
                @Override
                public void showNext(int nextPosition) {

                }

                @Override
                public void onItemClick(int index) {
                    Intent intent = new Intent(getActivity(), ActivityNewsActivity.class);
                    // Both hot-news entry points tell the activity to refresh only when
                    // shopActiveNum is positive.
                    intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", shopActiveNum > 0);
                    startActivity(intent, false);
                }
            });
            hotNewsMsgTv.setTextContent(titleList);
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_car:
                MobclickAgent.onEvent(getActivity(), "storeCartEvent");
                RefundNavigator.openShoppingCart((BaseActivity) getActivity());
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(getActivity(), "storeSearchEvent");
                startActivity(new Intent(getActivity(), ProSearchActivity.class), false);
                break;
            case R.id.head_home_fragment_special_sales_banner_iv:
                // specialModel stays null until a special-sale banner has been loaded, so early
                // taps do nothing.
                if (specialModel == null) return;
                // Advertisement type 4 opens the special-sales page. Type 3 passes linkId as a
                // URL. Types 1, 2 and 5 pass it parsed as an integer. Any other type sets neither
                // before opening the link.
                if (specialModel.getAdvertisementType() == 4) {
                    startActivity(new Intent(getActivity(), SpecialSalesActivity.class), false);
                } else {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setTitle(specialModel.getTitle());
                    baseModel.setPicUrl(specialModel.getBannerUrl());
                    baseModel.setId(specialModel.getItemType());
                    baseModel.setType(specialModel.getAdvertisementType());
                    if (specialModel.getAdvertisementType() == 3) {
                        baseModel.setUrl(specialModel.getLinkId());
                    } else if (specialModel.getAdvertisementType() == 1 || specialModel.getAdvertisementType() == 2 || specialModel.getAdvertisementType() == 5) {
                        baseModel.setLinkId(Integer.parseInt(specialModel.getLinkId()));
                    }
                    RefundNavigator.openBannerLink((BaseActivity) getActivity(), baseModel);
                }
                break;
            case R.id.hot_sale_more_tv://更多热销
                startActivity(new Intent(getActivity(), ProHotSaleActivity.class), false);
                break;
            case R.id.item_hot_sale_goods_ll://点击热销商品
                HotSaleGoodsModel tag = (HotSaleGoodsModel) v.getTag();
                RefundNavigator.openGoodsDetail((BaseActivity) getActivity(), NumberUtil.toInt(tag.getLocalItemId()), 1);
                break;

            case R.id.item_home_shop_guide_activity_tv:
                MobclickAgent.onEvent(getActivity(), "storePointEvent");
                startActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;
            case R.id.item_home_shop_guide_check_in_tv://签到
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.showNoNetwork(getActivity());
                    return;
                }
                // Repeated rapid taps on check-in are ignored, and it needs a network.
                if (fastClickAvoider.isFastClick()) {
                    return;
                } else {
                    startActivity(new Intent(getActivity(), SignInActivity.class), false);
                    MobclickAgent.onEvent(getActivity(), "storeRegistrationEvent");
                }
                break;
            case R.id.item_home_shop_guide_cash_coupon_tv:
                // The badge is cleared locally as soon as the coupon page opens.
                setCouponNum(0);
                MobclickAgent.onEvent(getActivity(), "storeCouponEvent");
                startActivity(new Intent(getActivity(), VouchersActivity.class), false);
                break;

            case R.id.item_home_shop_guide_dymatic_tv:
                MobclickAgent.onEvent(getActivity(), "storeGuiderSmallEvent");
                startShopGuideActivity();
                break;
            // The first two cases fall through. Tapping the guider avatar or message area logs
            // both storeGuiderEvent and storeWangwangEvent before the chat opens.
            case R.id.item_home_shop_guide_iv:
            case R.id.item_home_shop_guide_message_rl:
                MobclickAgent.onEvent(getActivity(), "storeGuiderEvent");
            case R.id.item_home_shop_guide_rl:
            case R.id.item_home_contact_guider_btn:
                MobclickAgent.onEvent(getActivity(), "storeWangwangEvent");
                ImManager.getInstance().openChat(getActivity(), unReadHelper);
                break;
            case R.id.hot_news_ll:
            case R.id.hot_news_message_tv:
                Intent intent = new Intent(getActivity(), ActivityNewsActivity.class);
                intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", shopActiveNum > 0);
                startActivity(intent, false);
                break;
            case R.id.layout_news_arrival_ll:
                startActivity(new Intent(getActivity(), ProNewArrivalActivity.class), false);
                break;
            default:
                break;
        }
    }

    private void startShopGuideActivity() {
        Intent intent = new Intent(getActivity(), WayStationActivity.class);
        // The station page is asked to refresh only when there are unread dynamics.
        intent.putExtra("EXTRA_HAS_TO_CALL_REFREASH", dynamicNum > 0);
        startActivity(intent, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.print(TAG, "onPause");
        isPause = true;
    }

    @Override
    public void onLocation(double latitude, double longitude, String addressInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Stored as "latitude,longitude", for example "30.25,120.16".
        PreferenceUtil.putString(getActivity(), "CurrentLocation", latitude + "," + longitude);
        PreferenceUtil.putString(getActivity(), "currentCity", addressInfo);
    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void onNetNotAvailable() {
        // Flag 0 means the old home page. Any other value replays the cached new-home module list.
        if (HomeDataCache.getNewHomeFlag() == 0) {
            getCache();
        } else {
            getNewHomeCache();
        }
    }

    /**
     * 获取缓存
     */
    private void getCache() {
        // Slot 0 holds the header response and slot 1 the product response, in the same order
        // saveHomeCache receives them. Each slot is replayed only if present.
        SparseArray<JSONObject> objectSparseArray = HomeCacheStore.getInstance(App.getContext()).getHomeCache();
        JSONObject customerJsonResult = objectSparseArray.get(0);
        JSONObject customerInfoJsonResult = objectSparseArray.get(1);
        // Started offline: the old-home views are not built yet (getIsNewHome builds them online).
        if (bannerView == null && objectSparseArray.size() > 0) {
            initPageView();
        }
        if (customerJsonResult != null) {
            DebugLog.print(TAG, "getCache:" + customerJsonResult.toString());
            loadCustomerData(customerJsonResult);
        }
        if (customerInfoJsonResult != null) {
            DebugLog.print(TAG, "getCache:" + customerInfoJsonResult.toString());
            loadCustomerInfoData(customerInfoJsonResult);
        }
    }

    /**
     * 获取新首页数据缓存
     */
    private void getNewHomeCache() {
        String newHomeCache = HomeDataCache.getNewHomeData();
        if (!StringUtils.isEmpty(newHomeCache)) {
            headerLayout.removeAllViews();
            parseNewHomeData(newHomeCache);
        }
    }

    /**
     * 获取购物车数量
     */
    private void getShopCartCount() {
        // The cart badge is queried only when logged in, using the business id and the cached
        // store id.
        if (AppSession.isLoggedIn()) {
            ShopCartCountHelper l_shopCartCountHelper = new ShopCartCountHelper();
            TextView view = (TextView) findViewById(R.id.shop_car_message_note_tv);
            l_shopCartCountHelper.showCount(getActivity(), view, NumberUtil.toInt(AppSession.customerInfo.getGuideModel().getBusinessId()), HomeDataCache.getStoreId(getActivity()));
        }
    }

    /**
     * 请求服务器签到
     */
    public void signIn() {
        EasySupportApi.getInstance().submitCustomerSignPoint(AppSession.customerInfo.getCustomerId(), new HttpCallBack(this,true) {
            @Override
            public void onResult(HttpResult jsonObject) {
                // Success switches the check-in icon to the signed state. Errors are ignored
                // without feedback.
                toggleSignStatus(true);
            }

            @Override
            public void onError(int ret) {
            }
        });
    }

    /**
     * 签到调整显示样式
     */
    private void toggleSignStatus(boolean signed) {
        int icon = signed ? R.drawable.ic_signed_in : R.drawable.ic_sign;
        Drawable drawable = getResources().getDrawable(icon);
        // setCompoundDrawables draws using the drawable's own bounds. Without these bounds the
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TextView tv = (TextView) guiderView.findViewById(R.id.item_home_shop_guide_check_in_tv);
        tv.setOnClickListener(this);
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        String action = intent.getAction();
        boolean refreshFavoNum;
        // On the old home page a favorites change reloads only while this tab is hidden or paused,
        // so the visible page is not rebuilt under the user. The new home page always reloads.
        if (isNewHome) {
            refreshFavoNum = "ACTION_REFRESH_FAVOR_NUM".equals(action);
        } else {
            int currentTab = ((MainActivity) getActivity()).getCurrentTab();
            refreshFavoNum = "ACTION_REFRESH_FAVOR_NUM".equals(action) && (currentTab != 0 || (currentTab == 0 && isPause));
        }
        boolean refreashVouchers = "ACTION_REFRESH_VOUCHERS".equals(action);

        boolean refreshHome = "ACTION_REFRESH_CUSTOMER_HOME".equals(action);
        boolean refreshMainActivity = action.equals("ACTION_REFRESH_MAINACTIVITY");
        boolean imReinit = action.equals("ACTION_IM_REINIT");
        // Both the normal and the line-change shop-cart broadcasts refresh only the cart badge,
        // not the whole page.
        boolean refreshShopCarNum = action.equals("ACTION_REFRESH_SHOP_CAR_NUM") || action.equals("ACTION_CHANGELINE_REFRESH__SHOP_CAR_NUM");
        if (refreshShopCarNum) {
            getShopCartCount();
        }
        // ACTION_REFRESH_MAINACTIVITY, which reInitIM itself broadcasts, reloads data only when
        // the home tab is not selected.
        if (refreshFavoNum || refreashVouchers || refreshHome || (refreshMainActivity && ((MainActivity) getActivity()).getCurrentTab() != 0)) {
            initData();
        }
        if (imReinit) {
            reInitIM();
        }
    }

    /**
     * Old-home request for the header data. The flag is cleared before loading, so
     * checkAndStopRefresh inside loadCustomerData can see whether the other request is still
     * outstanding.
     */
    private HttpCallBack newCustomerCallBack = new HttpCallBack(this) {
        @Override
        public void onResult(HttpResult result) throws Exception {
            isGettingCustomerHome = false;
            ImHelper.updateFromResult(result);
            loadCustomerData(result.getJsonObject());
        }

        @Override
        public void onError(int ret) {
            isGettingCustomerHome = false;
            checkAndStopRefresh();
            checkAndToastError();
        }
    };

    /**
     * Old-home request for the product list. It pairs with newCustomerCallBack. Whichever of the
     * two finishes last ends the refresh and saves both cached results.
     */
    private HttpCallBack customerInfoHomeCallBack = new HttpCallBack(this) {
        @Override
        public void onResult(HttpResult result) throws Exception {
            isGettingCustomerInfoHome = false;
            loadCustomerInfoData(result.getJsonObject());
        }

        @Override
        public void onError(int ret) {
            isGettingCustomerInfoHome = false;
            checkAndStopRefresh();
            checkAndToastError();
        }
    };
}
