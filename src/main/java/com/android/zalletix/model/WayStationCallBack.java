/*
 * Parses a guide's page response into guide info, a list of posts, cash coupons and photo album
 * groups, then broadcasts a refresh action and ends the pull-to-refresh. setDataLoader must be
 * called before any response arrives, because onResult and onError both dereference dataLoader.
 * setPageTag picks the broadcast action. Screens read the parsed data through the getters once the
 * broadcast arrives, and loadingState shows how far the last parse got. The post and coupon lists
 * are rebuilt on every response. The album list is cleared only on a pull-down refresh and
 * otherwise grows across calls.
 */
package com.android.zalletix.model;

import android.app.Activity;
import android.content.Intent;

import com.u1city.module.common.JsonResult;
import com.u1city.module.common.LogUtil;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.ResponseCallback;
import com.u1city.module.pulltorefresh.DataLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导购动态回调
 */
public class WayStationCallBack extends ResponseCallback {
    private static final String TAG = "WayStationCallBack";
    /**
     * Only this value selects the dynamic refresh action. Any other pageTag, not just TAB_PHOTOS,
     * sends the photos action.
     */
    private static final int TAB_DYNAMIC = 0;// 动态页面
    private static final int TAB_PHOTOS = 1; // 相册页面

    @SuppressWarnings("unused")
    private boolean textTag = false;
    /**
     * Kept as well as the superclass copy, because sendBroadcast is called on it after a
     * successful parse.
     */
    private Activity context;

    /**
     * Its isDrawDown() decides whether the album list is cleared. Its pull-to-refresh view is
     * always told the refresh is complete on success, on a caught JSON error and in onError.
     */
    private DataLoader dataLoader;
    /**
     * A new list is assigned at the start of each onResult. A caller still holding the previous
     * list keeps the old posts.
     */
    private List<DarenDynamicModel> darenDynamics;
    // 点相册的标签
    private int pageTag;
    /**
     * One instance is reused for the lifetime of the callback. Each successful response overwrites
     * its four fields, using "" for keys the response lacks.
     */
    private GuideModel guideModel = new GuideModel();//导购信息，包括昵称、积分、logo、公告等
    /**
     * Taken only from the first post. If guiderDynamicList is empty, the value from an earlier
     * call or from setTop remains.
     */
    private boolean isTop = false;//是否为顶置动态
    /**
     * The sum of the "total" values in the current response only, even when newPhotosList keeps
     * groups from earlier pages. For example, two groups with totals 3 and 5 give 8.
     */
    private int photoTotal;// 照片的总数量
    private List<CashCouponModel> cashCoupons;
    /**
     * The same instance is returned to callers. It is cleared only when dataLoader.isDrawDown() is true;
     * otherwise each result appends to what is already here.
     */
    private ArrayList<Newphotos> newPhotosList = new ArrayList<Newphotos>();
    //动态(相册)页面加载状态 start初始化/underway加载中/end加载结束/error加载错误
    public String loadingState = "";//动态模块加载状态 start初始化/underway加载中/end加载结束/error加载错误
    private int dynamicsTotalCount;//动态的总数量
    /**
     * Read with getInt, so a response without it throws. The catch below then sets "error" and no
     * broadcast is sent.
     */
    private int guiderAlbumListTotal; //导购相册总数

    public WayStationCallBack(Activity context) {
        super(context);
        this.context = context;
    }

    public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    public void setPageTag(int pageTag) {
        this.pageTag = pageTag;
    }

    @Override
    public void onResult(JsonResult result) throws Exception {

        // Every call starts over with state, dynamics and coupons reset. When result.isSuccess() is false,
        // the state stays "start", the lists stay empty and no broadcast is sent.
        loadingState = "start";
        darenDynamics = new ArrayList<DarenDynamicModel>();
        //清空相册集合
        if(dataLoader.isDrawDown()){
            if (!newPhotosList.isEmpty()) {
                newPhotosList.clear();
            }
        }

        cashCoupons = new ArrayList<CashCouponModel>();
        // 加载完成后发送的刷新广播
        Intent intent = new Intent();
        // The action is chosen before parsing, but the intent is only sent on the success path
        // below.
        if (pageTag == TAB_DYNAMIC) {
            intent.setAction("ACTION_REFRESH_DYNAMIC_WELFARE");
        } else {
            intent.setAction("ACTION_REFRESH_PHOTOS_WELFARE");
        }
        if (result.isSuccess()) {
            try {
                // Malformed result text throws JSONException here. It is caught below before any
                // field is updated.
                JSONObject json1 = new JSONObject(result.getResult().toString());
                LogUtil.e(TAG, "json1:" + json1);
                //解析导购详情字段
                dynamicsTotalCount = json1.optInt("total");
                guideModel.setGuiderBack(json1.optString("guiderBack"));
                guideModel.setGuiderLogo(json1.optString("guiderLogo"));
                guideModel.setGuiderNick(json1.optString("guiderNick"));
                guideModel.setGuiderNotice(json1.optString("guiderNotice"));

                if (json1 != null) {
                    // getJSONArray throws when the key is missing. Any JSONException from here on
                    // stops the parse partway: posts already added stay in darenDynamics, and
                    // coupons and albums are not read.
                    JSONArray jsonArr = json1.getJSONArray("guiderDynamicList");
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject obj = jsonArr.getJSONObject(i);
                        // 是否第一个为置顶是true
                        if (i == 0) {
                            isTop = obj.optInt("isTop") == 1 ? true : false;
                        }
                        DarenDynamicModel darenDynamic = new DarenDynamicModel();
                        darenDynamic.setCreated(obj.optString("created"));
                        darenDynamic.setDynamicContents(obj.optString("dynamicContents"));
                        darenDynamic.setDynamicTitle(obj.optString("dynamicTitle"));
                        LogUtil.e(TAG, "title:" + obj.optString("dynamicTitle"));
                        darenDynamic.setItemWikipediaId(obj.optString("itemWikipediaId"));
                        darenDynamic.setPicUrl(obj.optString("picUrl"));
                        //解析picUrlList
                        JSONArray picUrlArray = obj.getJSONArray("picUrlList");
                        LogUtil.e(TAG, "picUrlList:" + picUrlArray);
                        ArrayList<ShopGuideImageModel> ImageModelList = new ArrayList<ShopGuideImageModel>();
                        for (int k = 0; k < picUrlArray.length(); k++) {
                            JSONObject json2 = picUrlArray.optJSONObject(k);
                            LogUtil.e(TAG, "halfUrl:" + json2.optString("halfUrl"));
                            ShopGuideImageModel imageModel = new ShopGuideImageModel();
                            imageModel.setHalfUrl(json2.optString("halfUrl"));
                            imageModel.setUrl(json2.optString("url"));
                            // optDouble yields NaN when height or width is absent, and that value
                            // is stored as is.
                            imageModel.setHeight(json2.optDouble("height"));
                            imageModel.setWidth(json2.optDouble("width"));
                            ImageModelList.add(imageModel);
                        }
                        darenDynamic.setPicUrlList(ImageModelList);
                        //解析localItems
                        ArrayList<GoodsModel> darenGoodModelList = new ArrayList<GoodsModel>();
                        JSONArray localItemsArray = obj.getJSONArray("localItems");
                        for (int j = 0; j < localItemsArray.length(); j++) {
                            JSONObject goodsModelTemp = localItemsArray.optJSONObject(j);
                            LogUtil.e(TAG, "picUrl:" + goodsModelTemp.optString("picUrl"));
                            GoodsModel goodsModel = new GoodsModel();
                            goodsModel.setPicUrl(goodsModelTemp.optString("picUrl"));
                            goodsModel.setTitle(goodsModelTemp.optString("title"));
                            goodsModel.setItemType(goodsModelTemp.optInt("itemType"));
                            goodsModel.setLocalItemId(goodsModelTemp.optString("localItemId"));
                            goodsModel.setPromotionPrice(goodsModelTemp.optString("promotionPrice"));
                            darenGoodModelList.add(goodsModel);

                        }
                        darenDynamic.setGoodsModels(darenGoodModelList);
                        darenDynamic.setPraiseCount(obj.optInt("praiseCount"));
                        darenDynamic.setReviewCount(obj.optInt("reviewCount"));
                        darenDynamic.setThemeId(obj.optString("themeId"));
                        darenDynamic.setViewCount(obj.optInt("viewCount"));
                        darenDynamic.setPraiseNum(obj.optInt("praiseNum"));//点赞数量
                        darenDynamic.setCommentTotal(obj.optInt("commentTotal"));//评论数量
                        darenDynamic.setIsPraised(obj.optInt("isPraised"));//是否已经点过赞
                        //解析commentContentList评论内容列表，只取第一条
                        JSONArray commentsArray = obj.getJSONArray("commentContentList");
                        ArrayList<CommentModel> comments = new ArrayList<CommentModel>();
                        for (int k = 0; k < commentsArray.length(); k++) {
                            if (k == 0) {
                                JSONObject j = commentsArray.getJSONObject(k);
                                CommentModel commentModel = new CommentModel();
                                // These reads use get* rather than opt*, so a first comment
                                // missing any of the four keys throws and ends the whole parse.
                                commentModel.setCommentContent(j.getString("commentContent"));
                                commentModel.setCommenterId(j.getInt("commenterId"));
                                commentModel.setCommentType(j.getInt("commentType"));
                                commentModel.setCommentName(j.getString("commentName"));
                                comments.add(commentModel);
                            }

                        }
                        darenDynamic.setCommentContentList(comments);
                        darenDynamics.add(darenDynamic);
                    }

                    // Set only after every post has parsed without an exception.
                    loadingState = "underway";
                    //解析现金券
                    JSONArray couponJsonArray = json1.getJSONArray("couponList");
                    JsonParser<CashCouponModel> manager = new JsonParser<CashCouponModel>();
                    for (int i = 0; i < couponJsonArray.length(); i++) {
                        // Each coupon is passed to manager.parseObject as its JSON text with
                        // CashCouponModel.class, keeping server order.
                        CashCouponModel couponModel = manager.parseObject(couponJsonArray.get(i).toString(), CashCouponModel.class);
                        cashCoupons.add(couponModel);
                    }

                    //导购相册列表数量
                    guiderAlbumListTotal = json1.getInt("guiderAlbumListTotal");
                    JSONArray jsonArray = json1.getJSONArray("guiderAlbumList");
                    int albumPhotos = 0;//相册照片总数量
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Newphotos newphotos = new Newphotos();
                        JSONObject albums = jsonArray.optJSONObject(i);
                        // getInt is strict, so a group without "total" throws.
                        int total = albums.getInt("total");
                        albumPhotos += total;
                        String albumDate = albums.getString("albumDate");
                        //解析albumList
                        JSONArray albumList = albums.getJSONArray("albumList");
                        ArrayList<PhotosModel> photosModelList = new ArrayList<PhotosModel>();
                        for (int j = 0; j < albumList.length(); j++) {
                            JSONObject photosJson = (JSONObject) albumList.opt(j);
                            PhotosModel photosModel = new PhotosModel();
                            photosModel.setAlbumDate(photosJson.getString("albumDate"));
                            // Stored as text by concatenating with "". An id of 42 becomes "42".
                            photosModel.setAlbumPicId("" + photosJson.getInt("albumPicId"));
                            photosModel.setHalfUrl(photosJson.getString("halfUrl"));
                            photosModel.setUrl(photosJson.getString("url"));
                            photosModelList.add(photosModel);
                        }
                        newphotos.setAlbumDate(albumDate);
                        newphotos.setTotal(total);
                        newphotos.setAlbumList(photosModelList);
                        // Appended to the shared list, so a page that is not a pull-down adds
                        // after the earlier pages.
                        newPhotosList.add(newphotos);
                    }
                    photoTotal = albumPhotos;
                }
                // Set before the broadcast, so a receiver that checks loadingState sees "end" and
                // can read the getters.
                loadingState = "end";
                context.sendBroadcast(intent);
                dataLoader.getPullToRefreshAdapterViewBase().onRefreshComplete();

            } catch (JSONException e) {
                // No broadcast is sent on this path. Data parsed before the failure stays readable
                // through the getters. Exceptions other than JSONException are not caught here;
                // they leave through the throws clause and skip onRefreshComplete.
                loadingState = "error";
                dataLoader.getPullToRefreshAdapterViewBase().onRefreshComplete();
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onError(int errorCode) {
        // No broadcast is sent, and all lists and counts keep their previous values.
        loadingState = "error";
        dataLoader.getPullToRefreshAdapterViewBase().onRefreshComplete();
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Overwritten by the next successful response that has at least one post.
     */
    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    /**
     * 获取导购动态
     * @return
     */
    public List<DarenDynamicModel> getDarenDynamicsDataList() {
        // Null until the first onResult call, then a fresh list per call.
        return darenDynamics;
    }

    /**
     * 获取动态的总数量
     * @return
     */
    public int getDynamicsTotalCount() {
        return dynamicsTotalCount;
    }

    /**
     * 获取导购相册列表数据新集合
     *
     * @return
     */
    public ArrayList<Newphotos> getNewPhotosDataList() {
        // Returns the live list held by this callback, so later responses change what the caller
        // sees.
        return newPhotosList;
    }

    /**
     * 获取导购相册总数
     *
     * @return
     */
    public int getGuiderAlbumListTotal() {
        return guiderAlbumListTotal;
    }

    /**
     * 获取导购相册列表照片总数量
     *
     * @return
     */
    public int getPhotoAllTotal() {
        // Reflects only the last successful album parse.
        return photoTotal;
    }

    /**
     * 获取导购信息数据
     *
     * @return
     */
    public GuideModel getGuideModelData() {
        return guideModel;
    }

    /**
     * 获取现金券集合
     *
     * @return
     */
    public List<CashCouponModel> getCashCoupons() {
        // Null until the first onResult call. A failed response leaves it as an empty list.
        return cashCoupons;
    }
}
