/*
 * Builds request bodies for the EasySupport remote methods and hands each one to a single
 * HttpRequester, together with a method name such as "EasySupport.GetCustomerHome" and the
 * caller's listener. Every public method follows the same path. It creates a JSONObject or a
 * String map, puts the caller's values under fixed keys, and may replace zero coordinates or the
 * saved city code with empty strings. It then calls post, postSigned, request, requestSigned,
 * postParams or requestParams. ResponseListener callers use the post family and RequestCallBack
 * callers use the request family, and results reach the caller only through that listener. Errors
 * while building a body are printed and swallowed, so the request is normally still sent with
 * whatever fields were put before the failure.
 */
package com.android.zalletix.easysupport;

import app.zalletix.a15630.App;

import com.android.zalletix.model.RefundAccountModel;
import com.u1city.module.base.HttpRequester;
import com.u1city.module.common.ResponseListener;
import com.u1city.module.common.RequestCallBack;
import com.u1city.module.util.PreferencesUtils;
import com.u1city.module.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No public method here returns data. Each one fills a body and passes it, with a method name and
 * the listener, to the shared requester.
 */
public class EasySupportApi{
	/**
	 * Created once in the constructor and never replaced. Every call on this instance goes through
	 * it, so a tag given to cancelRequest reaches whatever this same object sent.
	 */
	private HttpRequester requester;
	/**
	 * Stays null until the first getInstance call creates the object.
	 */
	private static EasySupportApi instance = null;
	/**
	 * Returns the same object on every call after the first. The constructor is public, so code
	 * that calls new EasySupportApi() gets a separate object with its own requester, and
	 * getInstance never returns that object.
	 */
	public static EasySupportApi getInstance(){
		if (instance == null) {
			instance = new EasySupportApi();
		}
		return instance;
	}

	/**
	 * App.getContext() is read only here, once per instance, to build the requester. The app
	 * context must be available before the first getInstance call.
	 */
	public EasySupportApi() {
		requester = new HttpRequester(App.getContext());
	}

	/**
	 * Hands the tag straight to this instance's requester. Which requests match the tag is decided
	 * by the requester, not by this class.
	 */
	public void cancelRequest(Object tag) {
		requester.cancel(tag);
	}
	
	/**
	 * 获取直通车微信页面信息
	 */
	public void getUpdateCustomerHome(int customerId,String businessId,int guiderId,double longitude,double latitude,ResponseListener xListener){
		// Fields are put one by one. If one put fails, every field after it is left out, but the
		// post at the end still runs.
		JSONObject body = new JSONObject();
		try {
			body.put("BusinessId", businessId);
			body.put("CustomerId", customerId);
			body.put("GuiderId", guiderId);
			// The two fields become empty strings only when both coordinates are exactly 0.0.
			// Longitude 0 with latitude 30.25 still sends 0 and 30.25, because one non-zero value
			// takes the else branch.
			if(latitude==0 && longitude==0){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
		} catch (JSONException e) {
			// A JSONException from put is printed here and not rethrown. The post below runs with
			// the fields put so far.
			e.printStackTrace();
		}
	    // Sent through post with the ResponseListener. This method never calls start() on the
	    // listener itself.
	    requester.post("http://api.example/service", "EasySupport.GetUpdateCustomerHome", body, xListener);
	}
	
	/**
	 * 获取直通车微信页面信息
	 */
	public void getCustomerHome(int customerId,double longitude,double latitude,String version,ResponseListener xListener){
		// Builds a smaller body than getUpdateCustomerHome: only CustomerId, the coordinates and
		// Version, with no BusinessId or GuiderId.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// Same zero rule as getUpdateCustomerHome: (0, 0) sends "" and "", while (120.1, 0)
			// sends both numbers unchanged.
			if(latitude==0 && longitude==0){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			// Version is put after the coordinates. If putting a coordinate throws, for example
			// because org.json rejects a NaN double, Version never reaches the body.
			body.put("Version",version);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerHome", body, xListener);
	}
	
	/**
	 * 判断是否新的直通车首页
	 */
	public void getIsNewHome(int customerId,RequestCallBack requestCallBack){
		// The body carries only CustomerId.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Uses request with a RequestCallBack, not post with a ResponseListener, unlike the two
		// home calls above.
		requester.request("http://api.example/service", "EasySupport.GetIsNewHome", body, requestCallBack);
	}
	
	/**
	 * 获取导购详情
	 */
	public void getNewGuiderInfo(int customerId,int guiderId,int pageIndex,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// GuiderId is put before CustomerId. Key order does not matter for a JSONObject lookup
			// on the other side.
			body.put("GuiderId", guiderId);
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			// Page size is fixed at 20 and the caller controls only PageIndex. With a 1-based
			// index, page 3 covers items 41 to 60.
			body.put("PageSize", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewGuiderInfo", body, xListener);
	}
	
	/**
	 * 获取积分兑换列表
	 */
	public void getPointExchangeList(int customerId,int pageIndex,ResponseListener xListener){
		// Same paging shape as getNewGuiderInfo, but without a guider id.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			
			body.put("PageIndex", pageIndex);
			// Fixed page size of 20, like the other list calls that take only a page index.
			body.put("PageSize", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetPointExchangeList", body, xListener);
	}
	
	/**
	 * 获取企业改版的首页信息
	 */
	public void getBusinessInfoByCode(String businessCode,int customerId,ResponseListener xListener){
		// The business code is sent exactly as given, with no trimming or empty check, and
		// CustomerId goes as a number.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessCode", businessCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetBusinessInfoByCode", body, xListener);
	}
	
	/**
	 * 根据商户或者导购信息进行登陆
	 */
	public void getCustomerLogin(String guiderCode,String userNick,String authStatus,String avatar,String businessId,ResponseListener xListener){
		// Everything up to BusinessId is put before signing. UserNick is added only after the sign
		// call.
		JSONObject body = new JSONObject();
		try {
			body.put("GuiderCode", guiderCode);
			body.put("AuthStatus", authStatus);
			body.put("Avatar", avatar);
			body.put("BusinessId", businessId);
			// sign runs after GuiderCode, AuthStatus, Avatar and BusinessId are in the body and
			// before UserNick is added, so UserNick is absent from the body sign receives. Moving
			// the UserNick put above this call changes what sign sees.
			requester.sign(body,"EasySupport.GetCustomerLogin");
			body.put("UserNick", userNick);
		} catch (Exception e) {
			// This catch also covers anything thrown by sign. postSigned below still runs whether
			// or not signing finished.
			e.printStackTrace();
		}
		// Sent with postSigned, not post, and with the same method name string that was passed to
		// sign above.
		requester.postSigned("http://api.example/service", "EasySupport.GetCustomerLogin", body, xListener);
	}
	
	/**
	 * 获取商户或企业信息和应用版本信息
	 */
	public void getCustomerVersionInfo(String businessId,String version,String moreStoreId,ResponseListener xListener){
		// Builds the version-check body from the business id, version string and store id supplied
		// by the caller.
		JSONObject body = new JSONObject();
		try {
			body.put("BusinessId", businessId);
			body.put("Version", version);
			// AppType is always the literal "android"; no parameter can change it.
			body.put("AppType", "android");
			// MoreStoreId is put last, so it is lost only if an earlier put throws.
			body.put("MoreStoreId",moreStoreId);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerVersionInfo", body, xListener);
	}
	
	
	/**
	 * 当前城市编号
	 * 
	 */
	private void putCurrentCity(JSONObject body) throws JSONException{
		// Reads the saved city code from preferences under "currentCity", defaulting to "000000"
		// when nothing is stored.
		String currentId = PreferencesUtils.getString(App.getContext(), "currentCity", "000000");
		// A blank value or the "000000" default both send an empty CurrentCity, while any other
		// stored string such as "330100" is sent unchanged. JSONException is declared, not caught,
		// so each caller's own catch handles it.
		if(StringUtils.isBlank(currentId)||currentId.equalsIgnoreCase("000000"))
			body.put("CurrentCity", "");
		else
			body.put("CurrentCity", currentId);
	}
	
	/**
	 * 获取直通车商品列表
	 * 
	 */
	public void getNewSearchProductListByKeyword(String businessId, int guiderId, String keyWord, int pageIndex, int pageSize, int orderType, int orderTypeIndex, ResponseListener xListener) {
		// Builds a keyword search body with paging, two ordering fields and the saved city.
		JSONObject body = new JSONObject();
		try {
			// The businessId parameter is sent under the CustomerId key.
			body.put("CustomerId", businessId);
			body.put("GuiderId", guiderId);
			body.put("KeyWord", keyWord);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
			body.put("OrderType", orderType);
			body.put("OrderTypeIndex",orderTypeIndex);
			// CurrentCity comes from preferences through putCurrentCity, not from a parameter, so
			// the city used for the search follows whatever value is stored at call time.
			this.putCurrentCity(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewSearchProductListByKeyword", body, xListener);
	}
	
	/**
	 * Posts a brand item request: BrandId, StoreId and CustomerId with paging and ordering, plus
	 * the saved city appended by putCurrentCity.
	 */
	public void getBrandItemList(String brandId,int storeId,String customerId,int pageIndex,int pageSize,int orderType,int orderTypeIndex,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("BrandId", brandId);
			body.put("StoreId",storeId);
			body.put("CustomerId",customerId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
			body.put("OrderType", orderType);
			body.put("OrderTypeIndex",orderTypeIndex);
			// putCurrentCity is the last step, so a failure there still leaves every other field
			// in the body.
			this.putCurrentCity(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetBrandItemList", body, xListener);
	}
	
	/**
	 * 获取导购消息列表
	 */
	public void getCustomerMessageList(String customerId,String guiderId,String pageIndex,int pageNo,int pageSize,ResponseListener xListener){
		// The PageIndex key is filled from pageNo.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// guiderId is sent under the BusinessId key.
			body.put("BusinessId", guiderId);
			body.put("PageIndex", pageNo);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerMessageList", body, xListener);
	}
	
	/**
	 * 获取导购消息目录列表
	 */
	public void getCustomerMessageIndexList(String customerId,String guiderId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// CustomerId and GuiderId are both sent as strings here, not numbers.
			body.put("CustomerId", customerId);
			body.put("GuiderId", guiderId);
			// Adds the saved city code, or an empty string when none is stored.
			this.putCurrentCity(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerMessageIndexList", body, xListener);
	}
	
	/**
	 * 获取发送导购商品类型
	 */
	public void getCustomerProTypeList(String customerId,String guiderId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// As in getCustomerMessageList, guiderId goes out under BusinessId.
			body.put("BusinessId", guiderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerProTypeList", body, xListener);
	}
	
	/**
	 * 获取发送导购商品列表
	 */
	public void getNewCustomerProductList(String customerId,int pageIndex,String businessType,String typeId,String businessId,int orderType,ResponseListener xListener){
		// Builds a product list request filtered by business type, type id and order type.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			body.put("PageIndex", pageIndex);
			// PageSize is fixed at 20; only PageIndex comes from the caller.
			body.put("PageSize", 20);
			body.put("BusinessType", businessType);
			body.put("TypeId", typeId);
			body.put("OrderType", orderType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewCustomerProductList", body, xListener);
	}
	
	/**
	 * 提交点赞、分享记录
	 */
	public void submitShareInfo(int customerId,int messageId,int itemId,int shareType,String businessId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// Keys differ from the parameter names: customerId goes out as UserId, messageId as
			// PlatformId and itemId as TypeId.
			body.put("UserId", customerId);
			body.put("PlatformId", messageId);
			body.put("TypeId", itemId);
			body.put("ShareType", shareType);
			body.put("BusinessId", businessId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitShareInfo", body, xListener);
	}
	
	/**
	 * 获取导购消息详情
	 */
	public void getCustomerMessageDetail(String messageId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// MessageId is a string here, while deleteCustomerMessage sends it as an int.
			body.put("MessageId", messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerMessageDetail", body, xListener);
	}
	
	/**
	 * 获取人物社区首页互动
	 */
	public void getUpdateCustomerInfoHome(int customerId,String businessId,int guiderId,int pageIndex,int pageSize,ResponseListener xListener){
		// Unlike the fixed-size list calls, the page size here comes from the caller.
		JSONObject body = new JSONObject();
		try {
			body.put("BusinessId", businessId);
			body.put("CustomerId", customerId);
			body.put("GuiderId", guiderId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetUpdateCustomerInfoHome", body, xListener);
	}
	
	/**
	 * 根据位置获取门店列表
	 */
	public void getStoreListByLocation(int customerId,String businessId,String longitude,String latitude,String cityCode,int pageIndex,int pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			// Coordinates arrive as strings and are compared with the literal "0". "0" and "0"
			// become empty strings, but "0.0" and "0.0" do not match and are sent unchanged.
			if("0".equals(latitude)&&"0".equals(longitude)){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			// CurrentCity comes from the cityCode argument, not from the saved preference that
			// putCurrentCity reads.
			body.put("CurrentCity", cityCode);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetStoreListByLocation", body, xListener);
	}
	
	/**
	 * 根据导购编号导购信息
	 */
	public void getGuiderInfoByGuiderCode(String guiderCode,String moreStoreId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// MoreStoreId is put first. Both values are sent as strings without checks.
			body.put("MoreStoreId", moreStoreId);
			body.put("GuiderCode", guiderCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetGuiderInfoByGuiderCode", body, xListener);
	}
	
	/**
	 * 获取互动列表
	 */
	public void getActiveInfomationList(int customerId,String businessId,int pageIndex,int pageType,ResponseListener xListener){
		// pageType selects the list variant, and PageSize is fixed at 20.
		JSONObject body = new JSONObject();
		try {
			body.put("BusinessId", businessId);
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", 20);
			body.put("PageType", pageType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetActiveInfomationList", body, xListener);
	}
	
	/**
	 * 提交意见建议
	 */
	public void submitCustomerAdvise(int customerId,String adviseContent,String mobile,String qq,String deviceModel,String deviceSysName,String deviceSysVersion,String appVersion,ResponseListener xListener){
		// Every value is put as given, with no length or empty check on the advice text or contact
		// fields.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("AdviseContent", adviseContent);
			body.put("Mobile", mobile);
			body.put("QQ", qq);
			body.put("DeviceModel", deviceModel);
			body.put("DeviceSysName", deviceSysName);
			body.put("DeviceSysVersion", deviceSysVersion);
			body.put("AppVersion", appVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitCustomerAdvise", body, xListener);
	}
	/**
	 * Requests customer info for a customer and guider pair, with both ids sent as numbers.
	 */
	public void getCustomerInfo(int customerId,int guiderId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("GuiderId", guiderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerInfo", body, xListener);
	}
	
	/**
	 * 更新会员信息
	 */
	public void updateCustomerInfo(String customerId,String sex,String province,String city,String area,String mobile,String address,String nickName,String realName,String birthDay,String logo,ResponseListener xListener){
		// Builds a profile update body. Mobile is the only field that may be left out.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("RealName", realName);
			body.put("NickName", nickName);
			// Mobile is sent only when it is non-empty and contains no '*'. A masked value such as
			// "12****34" is dropped, while "1234567890" is sent.
			if(!mobile.contains("*")&&!StringUtils.isEmpty(mobile))
				body.put("Mobile", mobile);
			body.put("Sex", sex);
			body.put("Province", province);
			body.put("City", city);
			body.put("Area", area);
			body.put("Address", address);
			body.put("BirthDay", birthDay);
			body.put("Logo", logo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.UpdateCustomerInfo", body, xListener);
	}
	/**
	 * 获取收藏列表
	 */
	public void getNewCustomerFavorList(String customerId,String pageIndex,String pageSize,ResponseListener xListener){
		// PageIndex and PageSize are put as strings here, so the JSON carries "1" rather than 1.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewCustomerFavorList", body, xListener);
	}
	
	/**
	 * 获取国家商品列表
	 */
	public void getCountryItemList(String customerId,String cuntryId,String storeId,String pageIndex,String pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// The cuntryId argument is sent under CountryId.
			body.put("CountryId", cuntryId);
			body.put("StoreId", storeId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCountryItemList", body, xListener);
	}
	
	/**
	 * Same shape as getCountryItemList without StoreId. Its second argument, also named cuntryId,
	 * is sent under ModularId.
	 */
	public void getModularItemList(String customerId,String cuntryId,String pageIndex,String pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("ModularId", cuntryId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetModularItemList", body, xListener);
	}
	
	/**
	 * 提交当前心仪对象
	 */
	public void submitNewCustomerFavor(int itemType,String customerId,String cuntryId,int favarType,int messageId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// ItemType is taken as an int and put first.
			body.put("ItemType", itemType);
			body.put("CustomerId", customerId);
			// cuntryId is sent as FavorTypeId and messageId as StoreId.
			body.put("FavorTypeId", cuntryId);
			body.put("FavorType", favarType);
			body.put("StoreId", messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitNewCustomerFavor", body, xListener);
	}
	
	/**
	 * 门店优惠活动列表
	 */
	public void getStoreSaleInfoList(String storeId,String pageIndex,double longitude, double latitude,String currentCity,ResponseListener xListener){
		// This overload takes primitive doubles and fixes PageSize at 20. A call with six
		// arguments resolves here, and one with seven resolves to the overload below.
		JSONObject body = new JSONObject();
		try {
			body.put("StoreId", storeId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", 20);
			// Longitude is tested first here; the result is the same, since both must be 0 for the
			// empty-string case.
			if(longitude==0 && latitude==0){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			// CurrentCity is taken from the argument, not from preferences.
			body.put("CurrentCity", currentCity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetStoreSaleInfoList", body, xListener);
	}
	/**
	 * Takes the page size from the caller and boxed Double coordinates; otherwise it builds the
	 * same body under the same method name.
	 */
	public void getStoreSaleInfoList(String storeId,String pageIndex,String pageSize,Double longitude, Double latitude,String currentCity,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("StoreId", storeId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
			// Comparing the Double arguments with 0 unboxes them, so a null coordinate throws
			// inside the try. The catch prints it, and the request goes out without the coordinate
			// and CurrentCity fields.
			if(longitude==0 && latitude==0){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			body.put("CurrentCity", currentCity);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetStoreSaleInfoList", body, xListener);
	}
	
	/**
	 * 获取积分详情
	 */
	public void getPointDetailList(String customerId,String mPointType,int mPageIndex,String pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// PointType and PageSize arrive as strings and PageIndex as an int, so the JSON mixes
			// "20" and 3 style values.
			body.put("CustomerId", customerId);
			body.put("PointType", mPointType);
			body.put("PageIndex", mPageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetPointDetailList", body, xListener);
	}
	
	/**
	 * 获取促销商品列表
	 */
	public void getNewPromotionProductList(int customerId,int guiderId,int pageIndex,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("GuiderId", guiderId);
			body.put("PageIndex", pageIndex);
			// Fixed page size of 20, like getUpdateProductList below.
			body.put("PageSize", 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewPromotionProductList", body, xListener);
	}
	
	/**
	 * Builds the same body as getNewPromotionProductList and differs only in the method name
	 * passed to post.
	 */
	public void getUpdateProductList(int customerId,int guiderId,int pageIndex,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("GuiderId", guiderId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetUpdateProductList", body, xListener);
	}
	/**
	 * 获取优惠券详情
	 */
	public void getCouponInfo(int customerId,String couponId,ResponseListener xListener){
		// CouponId is a string while CustomerId is an int.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("CouponId", couponId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCouponInfo", body, xListener);
	}
	
	/**
	 * 验证优惠券
	 */
	public void submitCoupon(int customerId,String couponId,ResponseListener xListener){
		// Same body as getCouponInfo; the two calls differ only in the method name passed to post.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("CouponId", couponId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitCoupon", body, xListener);
	}
	
	/**
	 * 获取个人信息的接口
	 */
	public void  getNewCustomerMineInfo(int customerId,ResponseListener xListener){
		// The body carries only CustomerId.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewCustomerMineInfo", body, xListener);
	}
	
	/**
	 * 添加喜欢的门店
	 */
	public void  addStore(int customerId,String businessId,int storeId,ResponseListener xListener){
		// BusinessId is a string and StoreId an int, so the JSON mixes the two types.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			body.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.AddStore", body, xListener);
	}
	
	/**
	 * 我的兑换
	 */
	public void  getNewPointExchaneList(String customerId,int piontType,int pageIndex,RequestCallBack xListener){
		// Uses request with a RequestCallBack and a fixed PageSize of 20.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// The piontType argument is sent under PointType.
			body.put("PointType", piontType);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", 20);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetNewPointExchaneList", body, xListener);
	}
	
	/**
	 * 提交积分兑换
	 */
	public void  submitPointExchane(String customerId,String exchangeId,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// The key is spelled "ExchageId" and is sent as given.
			body.put("ExchageId", exchangeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Goes through request, so the caller must supply a RequestCallBack rather than a
		// ResponseListener.
		requester.request("http://api.example/service", "EasySupport.SubmitPointExchane", body, xListener);
	}
	/**
	 * 获取多门店列表
	 */
	public void  getMoreStoreList(String businessId,String customerId,String currentCity,String longitude,String latitude,int pageIndex,int pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("BusinessId", businessId);
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			// The string coordinates are compared with "0", as in getStoreListByLocation: only the
			// exact text "0" for both becomes an empty string.
			if("0".equals(latitude)&&"0".equals(longitude)){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			body.put("CurrentCity", currentCity);
			// PageSize is put last, after CurrentCity.
			body.put("PageSize", pageSize);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetMoreStoreList", body, xListener);
	}
	/**
	 * 手机号登录
	 */
	public void  getMobileLogin(String guiderCode,String mobile,int type,String password,String businessId,String moreStoreId,ResponseListener xListener){
		// Login fields are put first; location is added afterwards only under the condition below.
		JSONObject body = new JSONObject();
		try {
			body.put("GuiderCode", guiderCode);
			body.put("Mobile", mobile);
			body.put("Password", password);
			body.put("Type", type);
			body.put("BusinessId",businessId);
			body.put("MoreStoreId", moreStoreId);
			// Called after all base fields are in the body. If it throws, the catch prints the
			// error, the location fields are skipped, and the post still runs.
			com.android.zalletix.util.MobileUtils.checkMobile(mobile);
			//type为0且BusinessId既不是000也不是0时附带定位
			if(type==0 && (!"000".equals(businessId) && !"0".equals(businessId))){
				// The coordinates come from fields on the App context, not from parameters.
				double lng = App.getContext().customerLng;
				double lat = App.getContext().customerLat;
				// Stored coordinates of exactly (0, 0) send empty strings; any other pair is sent
				// as numbers.
				if(lng==0 && lat==0){
					body.put("Longitude","");
					body.put("Latitude", "");
				}else{
					body.put("Longitude", lng);
					body.put("Latitude", lat);
				}
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetMobileLogin", body, xListener);
	}
	
	/**
	 * 获取验证码
	 */
	public void  getVerifyCode(String mobile,int type,String businessId,String moreStoreId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// Type is sent as an int alongside the mobile and store identifiers.
			body.put("Mobile", mobile);
			body.put("Type", type);
			body.put("BusinessId",businessId);
			body.put("MoreStoreId", moreStoreId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetVerifyCode", body, xListener);
	}
	
	/**
	 * 绑定手机号
	 */
	public void  bindNickAndMobile(int customerId,String mobile,String nickName,String avatar,String password,ResponseListener xListener){
		// Builds the bind body, then picks a signed or plain send depending on whether a nickname
		// was given.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("Mobile",mobile);
			// Avatar is left out entirely when empty, rather than sent as an empty string.
			if(!StringUtils.isEmpty(avatar))
			body.put("Avatar",avatar);
			body.put("Password",password);
			// A non-empty nickname takes the signed path; an empty one takes the plain post, with
			// no UserNick key.
			if(!StringUtils.isEmpty(nickName)){
				// UserNick is added after sign, so it is absent from the body sign receives.
				requester.sign(body,"EasySupport.BindNickAndMobile");
				body.put("UserNick", nickName);
				// The send happens inside the try, so if any put or sign throws first, no request
				// is sent at all, unlike most methods here.
				requester.postSigned("http://api.example/service", "EasySupport.BindNickAndMobile", body, xListener);
			}else{
				// Plain post without signing, used only when nickName is empty.
				requester.post("http://api.example/service", "EasySupport.BindNickAndMobile", body, xListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 修改密码
	 */
	public void  getMobileUpatePwd(String mobile,String password,String businessId,String moreStoreId,ResponseListener xListener){
		// Password and mobile are sent as given, without checks.
		JSONObject body = new JSONObject();
		try {
			body.put("Mobile",mobile);
			body.put("Password",password);
			body.put("BusinessId",businessId);
			body.put("MoreStoreId", moreStoreId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetMobileUpatePwd", body, xListener);
	}
	
	/**
	 * 获取今日分享提示
	 */
	public void  getShareTips(int customerId,ResponseListener xListener){
		// The body carries only CustomerId.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetShareTips", body, xListener);
	}
	
	/**
	 * 删除当前的消息
	 */
	public void  deleteCustomerMessage(String customerId,int messageId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// MessageId is an int here, unlike the string key in getCustomerMessageDetail.
			body.put("MessageId", messageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.DeleteCustomerMessage", body, xListener);
	}
	
	/**
	 * 根据优惠券编号获取当前优惠券的门店列表
	 */
	public void  getStoreListByCoupon(String couponId,String businessId,Double longitude,Double latitude, String customerId,ResponseListener xListener){
		// Coordinates are boxed Doubles.
		JSONObject body = new JSONObject();
		try {
			body.put("CouponId", couponId);
			body.put("BusinessId", businessId);
			// Unboxing for the zero test means a null longitude or latitude throws inside the try,
			// leaving out the coordinates and CustomerId.
			if(longitude==0 && latitude==0){
				body.put("Longitude","");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			body.put("CustomerId",customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetStoreListByCoupon", body, xListener);
	}
	
	/**
	 * 根据企业编号获取门店列表
	 */
	public void  getStoreListByBusinessId(String storeId,String businessId,String longitude,String latitude,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("StoreId",storeId);
			body.put("BusinessId", businessId);
			// Only the exact strings "0" and "0" become empty strings.
			if("0".equals(latitude)&&"0".equals(longitude)){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent with request and a RequestCallBack.
		requester.request("http://api.example/service", "EasySupport.GetStoreListByBusinessId", body, xListener);
	}
	
	/**
	 * 获取优惠券列表
	 */
	public void  getNewCouponList(String businessId,int couponType,int pageIndex,int pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			// The businessId argument is sent under the CustomerId key.
			body.put("CustomerId", businessId);
			body.put("CouponType", couponType);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewCouponList", body, xListener);
	}
	
	/**
	 * 获取首页不同状态的优惠券
	 */
	public void  getCustomerNewCouponInfo(int customerId,ResponseListener xListener){
		// Single-field body keyed by CustomerId.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerNewCouponInfo", body, xListener);
	}
	
	/**
	 * 判断是否已经绑定手机号
	 */
	public void  isCustomerBindMobile(int customerId,ResponseListener xListener){
		// Single-field body; the answer arrives only through the listener.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.IsCustomerBindMobile", body, xListener);
	}
	
	/**
	 * 上传图片
	 */
	public void  postEasyPostImageTwoUrl(String imgData,String imgName,ResponseListener xListener){
		// Uses a String map instead of a JSONObject, and sends it with postParams rather than
		// post.
		Map<String, String> fileMap = new HashMap<String, String>();
		try {
			fileMap.put("ImageName", imgName);
			// signParams sees only ImageName; the image data is put after it.
			requester.signParams(fileMap,"EasySupport.PostEasyPostImageTwoUrl");
			// The large ImageData value is added after signing, so it is not part of what
			// signParams receives.
			fileMap.put("ImageData", imgData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// postParams is paired with signParams above and uses the same method name string.
		requester.postParams("http://api.example/service", "EasySupport.PostEasyPostImageTwoUrl", fileMap, xListener);
	}
	
	
	/**
	 * Requests a guider's mobile with a body of only GuiderId.
	 */
	public void getGuiderMobile(int guiderId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("GuiderId", guiderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetGuiderMobile", body, xListener);
	}
	
	
	/**
	 * 获取福利
	 */
	public void getConponaWelfareList(String customerId,int pageIndex,int pageSize,ResponseListener xListener){
		// CustomerId is a string, while paging values are ints.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("PageIndex",pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetConponaWelfareList", body, xListener);
	}
	
	
	/**
	 * 获取福利优惠券详情
	 */
	public void getCouponDetail(int userId,int recordId,double longitude,double latitude,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",userId);
			body.put("RecordId",recordId);
			// Exact (0, 0) sends empty strings; any non-zero component sends both numbers.
			if(latitude==0 && longitude==0){
				body.put("Longitude","");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCouponDetail", body, xListener);
	}
	
	/**
	 * 获取已绑定或者到账的优惠券
	 */
	public void getUpdateCouponList(String customerId,int pageType,int CouponType,int pageIndex,int pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			// pageType is sent under the Type key, and CouponType is kept as a separate field.
			body.put("Type",pageType);
			body.put("CouponType", CouponType);
			body.put("PageIndex",pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetUpdateCouponList", body, xListener);
	}
	
	/**
	 * 获取全部订单
	 */
	public void getNewCustomerAllOrderList(int customerId,int pageIndex,int pageSize,int dataType,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			// dataType goes out as DataType before the paging fields.
			body.put("DataType", dataType);
			body.put("PageIndex",pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetNewCustomerAllOrderList", body, xListener);
	}
	
	/**
	 * 获取门店订单
	 */
	public void  getCustomerStoreOrderList(int customerId,int pageIndex,int pageSize,ResponseListener xListener){
		// The body holds CustomerId plus paging values.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("PageIndex",pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerStoreOrderList", body, xListener);
	}
	
	/**
	 * 取消订单
	 */
	public void  submitCancleOrder(int customerId,String orderIdorOrderNo,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// The argument may hold an order id or an order number; either one is sent under
			// OrderId.
			body.put("OrderId", orderIdorOrderNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitCancleOrder", body, xListener);
	}
	
	/**
	 * 获取物流信息
	 */
	public void  getExpressInfoList(int customerId,String orderIdOrOrderNo,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// Same id-or-number convention as submitCancleOrder.
			body.put("OrderId", orderIdOrOrderNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetExpressInfoList", body, xListener);
	}
	
	/**
	 * 提交物流信息
	 */
	public void  submitReturnGoodExpressInfo(int customerId,String orderId,String expressName,String expressNo,
			String remark,int expressId,String goodsId,ResponseListener xListener){
		// Return-shipment fields are put first, and ExpressRemark only after signing.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderId);
			body.put("ExpressName",expressName);
			body.put("ExpressNo",expressNo);
			body.put("ReturnGoodsId",goodsId);
			body.put("ExpressId",expressId);
			// sign runs before ExpressRemark is added, so the remark is not in the body sign sees.
			requester.sign(body,"EasySupport.SubmitReturnGoodExpressInfo");
			body.put("ExpressRemark", remark);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent with postSigned, matching the sign call above.
		requester.postSigned("http://api.example/service", "EasySupport.SubmitReturnGoodExpressInfo", body, xListener);
	}
	
	/**
	 * 获取原因列表
	 */
	public void  getReasonList(int customerId,int reasonType,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// reasonType selects the reason set, sent as an int.
			body.put("ReasonType",reasonType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetReasonList", body, xListener);
	}
	
	/**
	 * 提交申请退货
	 */
	public void  submitApplyReturnGoods(int customerId,String orderId,String reasonId,String reasonRemark,String itemInfo,
			String picInfo,String returnType,String id,String businessId,RefundAccountModel model,ResponseListener xListener){
		// Order, reason and refund-account fields are put before signing; the item JSON and remark
		// come after.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderId);
			body.put("ReasonId",reasonId);
			body.put("PicInfo",picInfo);
			body.put("ReturnType",returnType);
			body.put("ReturnGoodsId",id);
			body.put("BusinessId",businessId);
			// The account fields are read from model. A null model throws here inside the try, so
			// everything from this key onward is left out, and sign is skipped, though postSigned
			// still runs.
			body.put("RefundAccountType", model.getAccountType());
			body.put("AlipayAccount", model.getAlipayAccount());
			body.put("AlipayRealName", model.getAlipayRealName());
			body.put("BankRealName", model.getBankRealName());
			body.put("BankName", model.getBankName());
			body.put("BankCardNo", model.getBankCardNo());
			// JsonItemInfo and ReasonRemark are added after sign, so neither is in the body sign
			// receives.
			requester.sign(body,"EasySupport.SubmitApplyReturnGoods");
			body.put("JsonItemInfo", itemInfo);
			body.put("ReasonRemark", reasonRemark);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.postSigned("http://api.example/service", "EasySupport.SubmitApplyReturnGoods", body, xListener);
	}
	
	/**
	 * 申请退款
	 */
	public void  submitApplyRefund(String customerId,String orderIdOrOrderNo,String reasonId,String reasonRemark,String refundType,
			String moneyId,RefundAccountModel model,ResponseListener xListener){
		JSONObject body = new JSONObject();
		// start() is called on the listener before any field is put, so it runs even when building
		// the body fails. A null listener throws here, before any request is sent.
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderIdOrOrderNo);
			body.put("ReasonId",reasonId);
			
			body.put("RefundType",refundType);
			body.put("MoneyId",moneyId);
			body.put("RefundAccountType", model.getAccountType());
			body.put("AlipayAccount", model.getAlipayAccount());
			body.put("AlipayRealName", model.getAlipayRealName());
			body.put("BankRealName", model.getBankRealName());
			body.put("BankName", model.getBankName());
			body.put("BankCardNo", model.getBankCardNo());
			// Only ReasonRemark is added after signing in this method.
			requester.sign(body,"EasySupport.SubmitApplyRefund");
			body.put("ReasonRemark", reasonRemark);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// postSigned, matching the sign call above.
		requester.postSigned("http://api.example/service", "EasySupport.SubmitApplyRefund", body, xListener);
	}
	
	/**
	 * 获取物流信息
	 */
	public void  getExpressInfoByOrderId(String customerId,String orderIdOrOrderNo,String goodsId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		// start() runs before the body is built, as in the refund calls.
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId",orderIdOrOrderNo);
			// The goodsId argument is sent under ReturnGoodsId.
			body.put("ReturnGoodsId",goodsId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetExpressInfoByOrderId", body, xListener);
	}
	
	/**
	 * 获取退款信息
	 */
	public void  getNewCustomerRefundAccount(String customerId,int orderType,String typeId,String jsonItemInfo,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderType",orderType);
			body.put("TypeId",typeId);
			// JsonItemInfo is added after sign and is therefore absent from the body sign
			// receives.
			requester.sign(body,"EasySupport.GetNewCustomerRefundAccount");
			body.put("JsonItemInfo",jsonItemInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.postSigned("http://api.example/service", "EasySupport.GetNewCustomerRefundAccount", body, xListener);
	}
	
	/**
	 * 提交退款账户信息
	 */
	public void  submitCustomerRefundAccount(String customerId,RefundAccountModel model,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			
			// The same six account fields as the refund submissions, but this method sends them
			// with plain post and never calls sign.
			body.put("RefundAccountType", model.getAccountType());
			body.put("AlipayAccount", model.getAlipayAccount());
			body.put("AlipayRealName", model.getAlipayRealName());
			body.put("BankRealName", model.getBankRealName());
			body.put("BankName", model.getBankName());
			body.put("BankCardNo", model.getBankCardNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitCustomerRefundAccount", body, xListener);
	}
	/**
	 * 按退货单提交退款账户信息
	 */
	public void  submitRefundAccountByGoodsId(String customerId,String orderId,String goodsId,RefundAccountModel model,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderId);
			// Ties the account to a return record through ReturnGoodsId.
			body.put("ReturnGoodsId", goodsId);
			body.put("RefundAccountType", model.getAccountType());
			body.put("AlipayAccount", model.getAlipayAccount());
			body.put("AlipayRealName", model.getAlipayRealName());
			body.put("BankRealName", model.getBankRealName());
			body.put("BankName", model.getBankName());
			body.put("BankCardNo", model.getBankCardNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitRefundAccountByGoodsId", body, xListener);
	}
	
	/**
	 * 按退款单提交退款账户信息
	 */
	public void  submitRefundAccountByMoneyId(String customerId,String orderId,String moneyId,RefundAccountModel model,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderId);
			// Ties the account to a refund record through MoneyId, instead of the ReturnGoodsId
			// used in submitRefundAccountByGoodsId.
			body.put("MoneyId", moneyId);
			body.put("RefundAccountType", model.getAccountType());
			body.put("AlipayAccount", model.getAlipayAccount());
			body.put("AlipayRealName", model.getAlipayRealName());
			body.put("BankRealName", model.getBankRealName());
			body.put("BankName", model.getBankName());
			body.put("BankCardNo", model.getBankCardNo());
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitRefundAccountByMoneyId", body, xListener);
	}
	
	/**
	 * 根据RefundID获取退款详情
	 */
	public void getRefundInfoByMoneyId(String customerId,String refundID,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// The refundID argument is sent under MoneyId.
			body.put("MoneyId", refundID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetRefundInfoByMoneyId", body, xListener);
	}
	/**
	 * 根据GoodsId获取退货详情
	 */
	public void getReturnGoodsInfoByGoodsId(String customerId,String goodsId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// The key here is GoodsId, while the other return calls use ReturnGoodsId.
			body.put("GoodsId", goodsId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetReturnGoodsInfoByGoodsId", body, xListener);
	}
	
	/**
	 * 获取物流名称列表
	 */
	public void getExpressNameList(String customerId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		// Single-field body; start() is called first.
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetExpressNameList", body, xListener);
	}
	
	/**
	 *根据订单编号获取订单详情
	 */
	public void  getOrderInfoByOrderNo(int type,String orderNo,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			// type is put as an int and orderNo as a string.
			body.put("Type",type);
			body.put("OrderNo", orderNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetOrderInfoByOrderNo", body, xListener);
	}
	
	/**
	 *根据订单编号获取待付款订单详情
	 */
	public void  getWaitPayOrderInfoByOrderId(int customerId,String orderNo,int isTabao,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId",customerId);
			// The orderNo argument is sent under OrderId, and isTabao goes as an int under
			// IsTabaoOrder.
			body.put("OrderId", orderNo);
			body.put("IsTabaoOrder", isTabao);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetWaitPayOrderInfoByOrderId", body, xListener);
	}
	
	/**
	 * 修改购物车数量
	 */
	public void getCartItemCountInfo(String customerId,String goodId,String number,int storeId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// goodId is sent as ItemCartId and number as ItemNum, still a string.
			body.put("ItemCartId",goodId);
			body.put("ItemNum",number);
			body.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCartItemCountInfo", body, xListener);
	}
	
	/**
	 * 删除购物车商品
	 */
	public void  deleteCartItem(String customerId,String orderId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			// The orderId argument is sent under ItemCartIds.
			body.put("ItemCartIds", orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.DeleteCartItem", body, xListener);
	}
	
	/**
	 * 获取天猫相关商品信息
	 */
	public void  getCustomerTmallShopInfo(int customerId,int busiessId,int pageIndex,int pageSize,String longitude,String latitude,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", busiessId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
			// Only the exact strings "0" and "0" become empty strings; anything else, including
			// null, goes to the else branch.
			if("0".equals(longitude)&&"0".equals(latitude)){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetCustomerTmallShopInfo", body, xListener);
	}
	
	/**
	 * 获取购物车数量
	 */
	public void  getShopCartCount(int customerId,int businessId,int storeId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		// All three ids are ints.
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			body.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetShopCartCount", body, xListener);
	}
	
	/**
	 * 更新客户会员信息
	 */
	public void  getUpdateCustomerPrivilegeInfo(int customerId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		// Single-field body; start() is called before it is built.
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetUpdateCustomerPrivilegeInfo", body, xListener);
	}
	/**
	 * 获取所有层级礼包
	 */
	public void  getPackageByLevelList(int customerId,int customerLevel,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// customerLevel goes out under VIPLevel.
			body.put("VIPLevel", customerLevel);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetPackageByLevelList", body, xListener);
	}
	
	/**
	 * 提交通过积分升级会员
	 */
	public void  submitUpdateLevelByPoint(int customerId,int levelId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// levelId is sent under the same VIPLevel key that getPackageByLevelList uses.
			body.put("VIPLevel",levelId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitUpdateLevelByPoint", body, xListener);
	}
	
	/**
	 * Posts the selected cart ids for calculation. The busiessId argument is sent under StoreId,
	 * and start() is never called here.
	 */
	public void  submitShoppingCartCalc(String customerId,String shopCartCalc,int busiessId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("ItemCartIds",shopCartCalc);
			body.put("StoreId",busiessId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitShoppingCartCalc", body, xListener);
	}
	
	/**
	 * 获取评论列表
	 */
	public void  getItemOrderEvaluationList(String typeId,int evaluationType,int pageSize,int pageIndex,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			// The typeId argument is sent under CustomerId.
			body.put("CustomerId", typeId);
			body.put("EvaluationType", evaluationType);
			body.put("PageSize", pageSize);
			body.put("PageIndex", pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetItemOrderEvaluationList", body, xListener);
	}
	
	/**
	 * 提交评论
	 */
	public void  submitItemEvaluation(String customerId,String itemId,String itemOrderId,String etext,String paths,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("LocalItemId", itemId);
			body.put("ItemOrderId", itemOrderId);
			body.put("PicUrls", paths);
			// EvaluationContent is added after sign, so the review text is not in the body sign
			// sees.
			requester.sign(body,"EasySupport.SubmitItemEvaluation");
			body.put("EvaluationContent", etext);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.postSigned("http://api.example/service", "EasySupport.SubmitItemEvaluation", body, xListener);
	}
	
	/**
	 * 获取企业商品列表
	 */
	public void getUpdateSearchProductListByKeyword(String customerId,int businessId,String keyWord,int pageIndex,int pageSize,int orderType,int orderTypeIndex,int itemType,int typeId,ResponseListener xListener){
		// Like getNewSearchProductListByKeyword, but with BusinessId, BusinessType and TypeId, and
		// with CustomerId taken from its own argument.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			body.put("KeyWord", keyWord);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
			body.put("OrderType", orderType);
			body.put("OrderTypeIndex",orderTypeIndex);
			// itemType is sent under BusinessType.
			body.put("BusinessType", itemType);
			body.put("TypeId", typeId);
			// The saved city is appended last through putCurrentCity.
			this.putCurrentCity(body);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetUpdateSearchProductListByKeyword", body, xListener);
	}
	
	/**
	 * 获取商品详情
	 */
	public void getItemDetail(Map<String,String> params,RequestCallBack xListener){
		// Delegates to postWithParams, which returns without sending when params or the callback
		// is null.
		postWithParams("EasySupport.GetItemDetail",params,xListener);
	}
	/**
	 * 获取评论列表
	 */
	public void getItemEvaluationList(Map<String,String> params,RequestCallBack xListener){
		// Map-based, like getItemDetail; the keys come entirely from the caller.
		postWithParams("EasySupport.GetItemEvaluationList",params,xListener);
	}
	/**
	 * 添加到购物车
	 */
	public void addShoppingCart(Map<String,String>params,RequestCallBack xListener){
		// The caller builds the whole body as a String map.
		postWithParams("EasySupport.AddShoppingCart",params,xListener);
	}
	/**
	 * 提交购买商品
	 */
	public void submitBuyItem(Map<String,String> params,RequestCallBack xListener){
		// Forwards the map unchanged except for conversion to JSON in postWithParams.
		postWithParams("EasySupport.SubmitBuyItem",params,xListener);
	}
	
	/**
	 * Copies a caller-built String map into a JSONObject and sends it with request under the given
	 * method name. No start() is called and nothing is signed.
	 */
	public void postWithParams(String methodName,Map<String,String>params,RequestCallBack xListener){
		// Returns silently when either argument is null: no request is made and the callback never
		// fires.
		if (params == null||xListener==null) {
			return;
		}
		JSONObject body = new JSONObject();
		try {
			// Each map entry becomes one JSON key with a string value. Map keys are unique, so no
			// key is written twice.
			Iterator<Entry<String, String>> it = params.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, String> entry = it.next();
				body.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException e) {
			// A failing put stops the copy. Entries not yet copied are left out, but the request
			// is still sent.
			e.printStackTrace();
		}
		// Uses request, so the callback must be a RequestCallBack.
		requester.request("http://api.example/service", methodName, body, xListener);
	}
	
	/**
	 * 获取购物车信息
	 */
	public void getNewCartItemList(String customerId,String businessId,String storeId,String carIds,RequestCallBack xListener){
		// Uses a String map and requestParams, the map-based counterpart of request.
		Map<String, String> params = new HashMap<String, String>();
		try {
			params.put("CustomerId", customerId);
			params.put("BusinessId", businessId);
			params.put("StoreId", storeId);
			// signParams sees CustomerId, BusinessId and StoreId only; the cart id list is added
			// afterwards.
			requester.signParams(params,"EasySupport.GetNewCartItemList");
			params.put("JsonItemCartIds", carIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent with requestParams and the same method name that was given to signParams.
		requester.requestParams("http://api.example/service", "EasySupport.GetNewCartItemList", params, xListener);
	}

	/**
	 * 获取订单详情
	 */
	public void getOrderDetailByOrderId(String customerId,String mOrderId,String isFlag,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", mOrderId);
			// isFlag is sent as a string under IsTabaoOrder, whereas getWaitPayOrderInfoByOrderId
			// sends an int there.
			body.put("IsTabaoOrder", isFlag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetOrderDetailByOrderId", body, xListener);
	}
	
	/**
	 * 二维码详情
	 */
	public void getQRCodeUrl(String customerId,String mCodeUrl,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// The mCodeUrl argument is sent under QRCode.
			body.put("QRCode", mCodeUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetQRCodeUrl", body, xListener);
	}
	
	/**
	 * 获取动态详情
	 */
	public void getDynamicDetail(Map<String,String> params,RequestCallBack xListener){
		// Map-based; see postWithParams for the null handling.
		postWithParams("EasySupport.GetDynamicDetail",params,xListener);
	}
	
	/**
	 * 是否存在IM账号
	 */
	public void isExistIMAccount(int customerId,RequestCallBack xListener){
		// start() runs before the single CustomerId field is put.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.IsExistIMAccount", body, xListener);
	}

	/**
	 * 发现
	 */
	public void getNewCustomerFound(String customerId,String businessId,String longitude,String latitude,String currentCity,int pageIndex,int pageSize,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			// Only the exact strings "0" and "0" become empty strings; "0.0" is sent unchanged.
			if("0".equals(latitude)&&"0".equals(longitude)){
				body.put("Longitude", "");
				body.put("Latitude", "");
			}else{
				body.put("Longitude", longitude);
				body.put("Latitude", latitude);
			}
			// CurrentCity comes from the argument, not from preferences.
			body.put("CurrentCity", currentCity);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetNewCustomerFound", body, xListener);
	}

	/**
	 * 签到
	 */
	public void submitCustomerSignPoint(int customerId,RequestCallBack xListener){
		// Single-field body sent through request.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitCustomerSignPoint", body, xListener);
	}
	
	/**
	 * 关注商家
	 */
	public void submitFavorBusiness(int customerId,int businessId,int type,int storeId,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("BusinessId", businessId);
			// type is sent under Type alongside the business and store ids, all as ints.
			body.put("Type",type);
			body.put("StoreId", storeId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitFavorBusiness", body, xListener);
	}

	/**
	 * 钱包详情
	 */
	public void getCustomerWallet(int customerId,RequestCallBack xListener){
		// Single-field body; start() first.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetCustomerWallet", body, xListener);
	}
	
	/**
	 * Requests the payment result for an order number and calls start() before building the body.
	 */
	public void getPaySuccessInfo(int customerId,String orderNo,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderNo", orderNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetPaySuccessInfo", body, xListener);
	}
	
	/**
	 * 获取验证码
	 */
	public void getAccountVerifyCode(int customerId,String orderId,int isTabaoOrder,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderId);
			// isTabaoOrder is sent as an int.
			body.put("IsTabaoOrder",isTabaoOrder);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetAccountVerifyCode", body, xListener);
	}

	/**
	 * 商家支付方式
	 */
	public void getBusinessPayMethod(int customerId,int orderId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// OrderId is an int here, while several other order calls send a string.
			body.put("OrderId", orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetBusinessPayMethod", body, xListener);
	}

	/**
	 * Submits payment for an order, with type sent under PayType; start() is called first.
	 */
	public void submitPayOrderByOrderId(int customerId,int orderId,int type,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("OrderId", orderId);
			body.put("PayType", type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.SubmitPayOrderByOrderId", body, xListener);
	}
	
	/**
	 * Requests a paged consumption list; start() first, then CustomerId and the paging values.
	 */
	public void getAccountConsumptionList(int customerId,int pageIndex,int pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetAccountConsumptionList", body, xListener);
	}
	
	/**
	 * Same body as getAccountConsumptionList; only the method name differs.
	 */
	public void getRechargeAccountList(int customerId,int pageIndex,int pageSize,ResponseListener xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetRechargeAccountList", body, xListener);
	}
	
	/**
	 * 领取福利用户列表
	 */
	public void getReceiveWalfCouponCustomerList(int customerId,int couponId,int pageIndex,int pageSize,RequestCallBack xListener){
		// CouponId is an int here, unlike the string coupon ids in getCouponInfo and submitCoupon.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("CouponId", couponId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize", pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetReceiveWalfCouponCustomerList", body, xListener);
	}

	/**
	 * 获取导购自动回复
	 */
	public void getGuiderAutoReplyMessage(int customerId,RequestCallBack xListener){
		// Single-field body through request.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetGuiderAutoReplyMessage", body, xListener);
	}
	
	/**
	 * 获取关注商家列表
	 */
	public void getDynamicFavorList(int customerId,int pageIndex,int pageSize,RequestCallBack xListener){
		// Paged list; start() is called first.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("PageIndex", pageIndex);
			body.put("PageSize",pageSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetDynamicFavorList", body, xListener);
	}
	/**
	 * 点赞
	 */
	public void submitDynamicPraise(String customerId,String dynamicId,int praiseType,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("DynamicId", dynamicId);
			// praiseType is sent under PraiseType, next to the string dynamic id.
			body.put("PraiseType",praiseType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitDynamicPraise", body, xListener);
	}
	/**
	 * 回复
	 */
	public void submitDynamicReply(String userId ,long replyId,int replyType,String replyContent,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", userId);
			// replyId is a long and is sent under the key ReplyedId, spelled as is.
			body.put("ReplyedId", replyId);
			body.put("ReplyType", replyType);
			// ReplyContent is added after sign, so the reply text is absent from the body sign
			// receives.
			requester.sign(body,"EasySupport.SubmitDynamicReply");
			body.put("ReplyContent", replyContent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// requestSigned is the RequestCallBack counterpart of postSigned.
		requester.requestSigned("http://api.example/service", "EasySupport.SubmitDynamicReply", body, xListener);
	}
	
	/***
	 * 删除回复
	 */
	public void deleteDynamicReply(String userId,String replyId,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", userId);
			// replyId is a string here, while submitDynamicReply takes a long.
			body.put("ReplyId", replyId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.DeleteDynamicReply", body, xListener);
	}
	
	/**
	 * 评论列表
	 */
	public void getDynamicCommentList(String userId,int pageSize,int pageIndex,String dynamicId,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", userId);
			body.put("DynamicId", dynamicId);
			// PageSize is put before PageIndex; key order does not matter to a JSON object lookup.
			body.put("PageSize",pageSize);
			body.put("PageIndex", pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetDynamicCommentList", body, xListener);
	}
	
	/**
	 * 评论
	 */
	public void submitDynamicComment(String userId,String dynamicId,String commentContent,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", userId);
			body.put("DynamicId", dynamicId);
			// CommentContent is added after sign.
			requester.sign(body,"EasySupport.SubmitDynamicComment");
			body.put("CommentContent", commentContent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.requestSigned("http://api.example/service", "EasySupport.SubmitDynamicComment", body, xListener);
	}
	
	/**
	 * 删除评论
	 */
	public void deleteDynamicComment(String userId,String commentId,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", userId);
			// Two-field body; start() is called first.
			body.put("CommentId", commentId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.DeleteDynamicComment", body, xListener);
	}
	
	/***
	 * 确认收货
	 */
	public void submitOrderConfirmReceipt(String customerId,String orderId,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// Two string fields, CustomerId and OrderId.
			body.put("OrderId", orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitOrderConfirmReceipt", body, xListener);
	}
	
	/**
	 * 获取地区列表
	 */
	public void getAreaList(int customerId,RequestCallBack xListener){
		// Single-field body; start() first.
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetAreaList", body, xListener);
	}
	
	/**
	 * 删除我的收货地址
	 */
	public void deleteDeliveryDetail(int customerId,String deliveryIds,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			// deliveryIds is a single string sent under DeliveryIds.
			body.put("DeliveryIds", deliveryIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.DeleteDeliveryDetail", body, xListener);
	}
	
	/**
	 * 设置默认收货地址
	 */
	public void submitDefaultDelivery(int customerId,int deliveryId,int isDefault,RequestCallBack xListener){
		JSONObject body = new JSONObject();
		xListener.start();
		try {
			body.put("CustomerId", customerId);
			body.put("DeliveryId", deliveryId);
			// isDefault is sent as an int.
			body.put("IsDefault",isDefault);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitDefaultDelivery", body, xListener);
	}
	
	/**
	 * 添加或修改收货地址
	 * 
	 */
	public void submitDeliveryDetail(int customerId,String provinceName,String cityName,String areaName,String provinceCode,String cityCode,String areaCode,String address,int isDefault,int deliveryId,String name,String mobile,String cardName,String cardNo,String positvePic,String nativePic,RequestCallBack requestCallBack){
		// No start() here, unlike the nearby delivery calls. The body carries the address,
		// receiver and ID-card fields.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
			body.put("ProvinceCode", provinceCode);
			body.put("CityCode",cityCode);
			// areaCode is sent as RegionCode, and areaName below as RegionName.
			body.put("RegionCode",areaCode);
			// The key is spelled "DetailAdress" and is sent as given.
			body.put("DetailAdress", address);
			body.put("IsDefault", isDefault);
			body.put("DeliveryId", deliveryId);
			body.put("ReceiverName", name);
			body.put("ReceiverMobile", mobile);
			body.put("ProvinceName",provinceName);
			body.put("CityName",cityName);
			body.put("RegionName",areaName);
			// cardName goes out as RealName, and the two picture arguments as CardPositivePic and
			// CardNativePic.
			body.put("RealName",cardName);
			body.put("CardNo", cardNo);
			body.put("CardPositivePic", positvePic);
			body.put("CardNativePic",nativePic);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitDeliveryDetail", body, requestCallBack);
	}


	/**
	 * 获取我的收货地址列表
	 */
	public void getDeliveryDetailList(int customerId,int pageIndex,int pageSize,RequestCallBack requestCallBack){
		JSONObject body = new JSONObject();
		// A null callback throws here, before any request is sent.
		requestCallBack.start();
		try {
			body.put("CustomerId",customerId);
			body.put("PageIndex",pageIndex);
			body.put("PageSize", pageSize);
		} catch (JSONException e) {
			// The try holds only put calls, so catching JSONException covers what they throw.
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetDeliveryDetailList", body, requestCallBack);
	}


	/**
	 * 消息中心
	 */
	public void getMessageCenter(String customerId,RequestCallBack requestCallBack){
		JSONObject body = new JSONObject();
		requestCallBack.start();
		try {
			// Single-field body keyed by CustomerId.
			body.put("CustomerId", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetMessageCenter", body, requestCallBack);
	}

	/**
	 * 评论回复列表
	 */
	public void getCommentReplyList(String customerId,int mPageIndex,int mPageSize,RequestCallBack requestCallBack){
		JSONObject body = new JSONObject();
		requestCallBack.start();
		try {
			body.put("CustomerId", customerId);
			// Paging values come from mPageIndex and mPageSize.
			body.put("PageIndex", mPageIndex);
			body.put("PageSize", mPageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetCommentReplyList", body, requestCallBack);
	}

	/**
	 *积分任务列表
	 */
	public void getPointNumTaskList(String customerId,RequestCallBack requestCallBack){
		JSONObject body = new JSONObject();
		requestCallBack.start();
		try {
			// Single-field body; start() first.
			body.put("CustomerId", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetPointNumTaskList", body, requestCallBack);
	}

	/**
	 * 检测是否签到
	 */
	public void getCustomerSignPointList(int customerId,RequestCallBack requestCallBack){
		JSONObject body = new JSONObject();
		requestCallBack.start();
		try {
			// Single-field body through request.
			body.put("CustomerId", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.GetCustomerSignPointList", body, requestCallBack);
	}

	/**
	 * 提交签到推送提醒
	 *
	 */
	public void submitSignPushTips(int customerId,int signPageNo,RequestCallBack requestCallBack){
		JSONObject body = new JSONObject();
		requestCallBack.start();
		try {
			body.put("CustomerId", customerId);
			// signPageNo is sent under PushType.
			body.put("PushType",signPageNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.request("http://api.example/service", "EasySupport.SubmitSignPushTips", body, requestCallBack);
	}

	/**
	 * 获取热销商品
	 */
	public void getHotSaleProductList(int customerId,int pageIndex,ResponseListener requestCallBack){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("PageIndex",pageIndex);
			body.put("PageSize", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetHotSaleProductList", body, requestCallBack);
	}

	//获取订单状态
	public void getOrderStatusByOrderId(int customerId,int orderId,ResponseListener xListener){
		// Both ids are ints; no start() is called.
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("OrderId",orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetOrderStatusByOrderId", body, xListener);
	}

	/**
	 * 优惠活动的限时促销商品接口
	 */
	public void getPromotionItemList(String customerId,int pageIndex,int pageSize,String promotionId,String StoreId,ResponseListener xListener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId",customerId);
			body.put("PageIndex",pageIndex);
			body.put("PageSize", pageSize);
			body.put("PromotionId", promotionId);
			// The StoreId argument is put last.
			body.put("StoreId", StoreId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requester.post("http://api.example/service", "EasySupport.GetPromotionItemList", body, xListener);
	}

	/**
	 * 获取会员详情
	 */
	public void getCustomerDetailInfo(int customerId,ResponseListener listener){
		JSONObject body = new JSONObject();
		try {
			body.put("CustomerId", customerId);
		} catch (JSONException e) {
			e.printStackTrace();
	 }
	 // Single-field body sent through post with the given listener.
	 requester.post("http://api.example/service", "EasySupport.GetCustomerDetailInfo", body, listener);
	}
}
