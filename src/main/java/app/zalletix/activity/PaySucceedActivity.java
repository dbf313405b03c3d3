/*
 * Shows the outcome of an order payment or points exchange by asking the server for the order's
 * payment result and filling the screen from the answer. initData reads the page type and order
 * number from the launching intent and calls getPaySuccessInfo. A pending answer posts the shared
 * runnable on the handler, so the same request repeats every 1.5 seconds until another status
 * comes back. A success fills the order details, pick-up code and up to three recommended goods
 * (page type 0 only), then initPage reveals the matching button block; a "002" answer hands the
 * refund data to PayFailedActivity instead. The orderId, moneyId and refundMethod fields set from
 * the response are read later by onClick to open the order or refund screens, and onDestroy drops
 * the queued runnable and cancels this activity's requests.
 */
package app.zalletix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.GoodsModel;
import com.android.zalletix.model.PaySuccessModel;
import com.android.laidianyi.util.RefundNavigator;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseAnalysis;
import com.u1city.module.util.ImageOptionsUtil;
import com.u1city.module.util.StringUtils;
import com.u1city.module.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

public class PaySucceedActivity extends RealBaseActivity implements View.OnClickListener{

	/**
	 * Placeholder drawable shown in each recommended item's image while ImageLoader fetches its
	 * picture.
	 */
	private DisplayImageOptions options = ImageOptionsUtil.getOptions(R.drawable.list_loading_goods2);

	/**
	 * 0 means a paid order; any other value shows the exchange layout in initPage and skips the
	 * order details, pick-up code and recommendations.
	 */
	private int pageType = 0;
	private String orderNo = "";//订单号码
	private String orderId = "";//订单ID
	/**
	 * Taken from the parsed model on every answer, then overwritten with the top-level "moneyId"
	 * on a "002" answer; the excess-payment link passes it on as a string.
	 */
	public  int moneyId;//退款单ID
	/**
	 * A value of 1 sends the excess-payment link to the refund account screen; any other value
	 * opens the refund detail instead.
	 */
	private int refundMethod;//退款方式

	/**
	 * Created with the activity on the main thread, so the polling runnable and the view updates
	 * it triggers run on the UI thread.
	 */
	final Handler handler = new Handler();
	public TextView tvExcessPaymentText;

	/**
	 * Despite its name, isSucceed marks a final answer: it is also set on a payment failure
	 * ("002"), on a parse exception and on a network error, not only on success.
	 */
	public int runCount = 0;
	public boolean isSucceed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.activity_pay_succeed, R.layout.title_default);
	}

	@Override
	public void initView() {
		super.initView();

		findViewById(R.id.ibt_back).setOnClickListener(this);

		tvExcessPaymentText= (TextView)findViewById(R.id.tv_excessPaymentText);
	}

	@Override
	public void initData(){
		super.initData();

		Intent intent = getIntent();
		// A missing extra gives 0, the paid-order layout.
		pageType = intent.getIntExtra("pageType", 0);
		// Sent unchanged with every poll of getPaySuccessInfo.
		orderNo = intent.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");

		getPaySuccessInfo();
	}

	/**
	 * 获取支付成功页面信息（Get）
	 * customerId *      int
	 * orderNo *         string
	 */
	public void getPaySuccessInfo() {
		// Without a logged-in session no request is made, so nothing on the page is filled in and
		// no polling starts.
		if (AppSession.isLogin()) {
			EasySupportApi.getInstance().getPaySuccessInfo(AppSession.customer.getCustomerId(), orderNo, new RequestCallback(PaySucceedActivity.this) {

				@Override
				public void onSuccess(JSONObject response) {
					ResponseAnalysis bt = new ResponseAnalysis(response);

					try {
						JsonParser<PaySuccessModel> parser = new JsonParser<>();
						// moneyId and refundMethod are read before the status is checked, so they
						// are also set on pending and failure answers; if parsing throws, the
						// catch below only marks isSucceed and polling stops.
						PaySuccessModel model = parser.fromJson(bt.getResult(), PaySuccessModel.class);
						moneyId = model.getMoneyId();
						refundMethod = model.getRefundMethod();

						if (bt.isSuccess())//支付成功
						{
							isSucceed = true;

							orderId = model.getOrderId();

							// Exchange pages skip the order text, pick-up code and recommendations
							// and only get their title and buttons from initPage.
							if (pageType == 0) {
								initPaySucceedMessage(model);//支付信息
								showIsStorePick(model);//显示提货码
								initFavorGoods(model.getFavorItemList());//推荐商品

							}
							// Runs after orderId is set, so the buttons it wires open the right
							// order.
							initPage();
						} else if (bt.isFailure()) {//支付未成功 轮询
							// The runnable calls this method again, so polling continues until the
							// server returns another status or onDestroy removes the callback.
							handler.postDelayed(runnable, 1500);
						} else if (bt.getCode().equals("002")) {//支付失败
							isSucceed = true;
							// These values come from the top level of the response rather than the
							// parsed model.
							int failedOrderId = bt.getInt("orderId");
							moneyId = bt.getInt("moneyId");
							double refundMoney = bt.getDouble("refundMoney");

							startPayFailed(failedOrderId, moneyId, refundMoney, refundMethod);
						} else {//提示错误信息
							// Any other status only shows the server's message; no further poll is
							// queued.
							ToastUtils.showMessage(PaySucceedActivity.this, bt.getMessage());
						}
					} catch (Exception e) {
						isSucceed = true;
						e.printStackTrace();
					}

				}

				@Override
				public void onFailure(VolleyError error) {
					// A network error ends polling without a retry or a message from this code.
					isSucceed = true;
				}
			});
		}
	}


	/**
	 * Asks once more. Only a pending answer posts it again, so one request is out at a time.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			getPaySuccessInfo();
			// Counts the repeat requests; incremented after the request has been issued.
			runCount++;
		}
	};

	/**
	 * Exactly one of the two states is visible: the generic reminder, or the pick-up code line
	 * together with its check link.
	 */
	private void showIsStorePick(PaySuccessModel model){

		TextView tv_mind_pay_succeed = (TextView)findViewById(R.id.tv_mind_pay_succeed);
		TextView pay_succeed_store_code_tv = (TextView)findViewById(R.id.pay_succeed_store_code_tv);
		TextView pay_succeed_store_code_check_tv = (TextView)findViewById(R.id.pay_succeed_store_code_check_tv);

		if(StringUtils.isEmpty((model.getStorePickedUpCode())))
		{
			tv_mind_pay_succeed.setVisibility(View.VISIBLE);
			pay_succeed_store_code_tv.setVisibility(View.GONE);
			pay_succeed_store_code_check_tv.setVisibility(View.GONE);
		}
		else{

			pay_succeed_store_code_check_tv.setVisibility(View.VISIBLE);
			pay_succeed_store_code_tv .setVisibility(View.VISIBLE);
			tv_mind_pay_succeed.setVisibility(View.GONE);

			String message ="您的门店自提码为"+model.getStorePickedUpCode();
			// Index 8 is the length of the "您的门店自提码为" prefix, so only the code is orange; a code
			// "123456" gives a 14-character message with characters 8 to 13 colored.
			SpannableString sp =  StringUtils.getColorSpan(message, "#ffa72d", 8, message.length());

			pay_succeed_store_code_tv.setText(sp);
			// The check link opens the order detail with the orderId set just before this method
			// ran.
			pay_succeed_store_code_check_tv.setOnClickListener(this);
		}

	}


	/**
	 * 支付成功信息的处理
	 * @param model
	 */
	private void initPaySucceedMessage(PaySuccessModel model) {

		//如果是补差价
		if(model.getIsExcessPayment() == 1)
		{
			tvExcessPaymentText.setVisibility(View.VISIBLE);
			tvExcessPaymentText.setOnClickListener(this);

			String message;

			if(model.getRefundMethod() == 1)
			{
				message ="订单实际金额已修改，多余的支付金额将退款。请及时完善退款信息>>";
			}
			else{
				message ="订单实际金额已修改，多余的支付金额将退款。请及时查看>>";
			}

			SpannableString sp = new SpannableString(message);
			ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#FFA72D"));
			// Index 21 is the length of the shared first sentence up to and including "。", so only
			// the trailing call to action ("请及时完善退款信息>>" or "请及时查看>>") is colored, whichever
			// message was chosen.
			sp.setSpan(what,21,message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			tvExcessPaymentText.setText(sp);
		}


		// One variable is reused for four text views, each found by its own id.
		TextView tv_orderid = (TextView) findViewById(R.id.tv_orderid_pay_succeed);
		tv_orderid.setText("订单编号：" + model.getOrderNo());

		tv_orderid = (TextView) findViewById(R.id.tv_money_pay_succeed);
		tv_orderid.setText("订单金额：¥" + model.getPayment());

		tv_orderid = (TextView) findViewById(R.id.tv_points_pay_succeed);
		tv_orderid.setText("购物积分：" + model.getPointNum());

		tv_orderid = (TextView) findViewById(R.id.tv_mind2_pay_succeed);
		// The app name comes from string resources.
		tv_orderid.setText("提示：购物积分将在发货7天后发放至您的" + getResources().getString(R.string.app_name) + "账户。");
	}

	/**
	 * 显示界面
	 */
	public void initPage() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		// TextView.setTextSize(float) takes scaled pixels, so the title follows the user's font
		// scale.
		tv_title.setTextSize(20);
		LinearLayout ll_order = (LinearLayout) findViewById(R.id.llyt_order_succeed);
		LinearLayout ll_exchange = (LinearLayout) findViewById(R.id.llyt_exchange_succeed);
		if (pageType == 0) {
			tv_title.setText("支付成功");
			ll_order.setVisibility(View.VISIBLE);

			findViewById(R.id.btn_order_pay_succeed).setOnClickListener(this);
			findViewById(R.id.btn_shopping_pay_succeed).setOnClickListener(this);
		} else {
			tv_title.setText("兑换成功");
			ll_exchange.setVisibility(View.VISIBLE);

			findViewById(R.id.btn_OrderDetail).setOnClickListener(this);
			findViewById(R.id.btn_ShowOtherProduct).setOnClickListener(this);
		}
	}

	/**
	 * 支付失败退款
	 * @param orderId
	 * @param moneyId
	 * @param payment
	 * @param refundMethod
     */
	public void startPayFailed(int orderId,int moneyId,double payment,int refundMethod) {
		Intent intent = new Intent();
		intent.putExtra("order_id", orderId);
		intent.putExtra("money_id", moneyId);
		// Sent as a string built by concatenation; a refund of 12.0 arrives as "12.0".
		intent.putExtra("Payment", "" + payment);
		intent.putExtra("refundMethod",refundMethod);
		intent.setClass(PaySucceedActivity.this, PayFailedActivity.class);
		startActivity(intent, true);

		// Follows the start of PayFailedActivity, so this screen is left once the failure screen
		// is launched.
		finishAnimation();	//后退一步
	}

	/**
	 * Fills up to three recommendation slots from the list and ignores items after the third. Each
	 * filled slot keeps its GoodsModel as a view tag for onClick, and shows the member price when
	 * it is above 0, otherwise the regular price; a member price of 0 with a price of 59.0 shows
	 * "59.0".
	 */
	protected void initFavorGoods(List<GoodsModel> goodsList) {
		TextView tv_goodsone = (TextView) findViewById(R.id.tv_goodsone_pay_succeed);
		TextView tv_goodstwo = (TextView) findViewById(R.id.tv_goodstwo_pay_succeed);
		TextView tv_goodsthree = (TextView) findViewById(R.id.tv_goodsthree_pay_succeed);
		TextView tv_priceone = (TextView) findViewById(R.id.tv_priceone_pay_succeed);
		TextView tv_pricetwo = (TextView) findViewById(R.id.tv_pricetwo_pay_succeed);
		TextView tv_pricethree = (TextView) findViewById(R.id.tv_pricethree_pay_succeed);
		ImageView img_goodsone = (ImageView) findViewById(R.id.img_goodsone_pay_succeed);
		ImageView img_goodstwo = (ImageView) findViewById(R.id.img_goodstwo_pay_succeed);
		ImageView img_goodsthree = (ImageView) findViewById(R.id.img_goodsthree_pay_succeed);
		RelativeLayout rl_goodsone = (RelativeLayout) findViewById(R.id.rl_goodsone_pay_succeed);
		RelativeLayout rl_goodstwo = (RelativeLayout) findViewById(R.id.rl_goodstwo_pay_succeed);
		RelativeLayout rl_goodsthree = (RelativeLayout) findViewById(R.id.rl_goodsthree_pay_succeed);
		// Listeners are attached before the empty check, so unfilled slots are clickable too;
		// their tag stays null and gotoGoodsDetail returns early.
		rl_goodsone.setOnClickListener(this);
		rl_goodstwo.setOnClickListener(this);
		rl_goodsthree.setOnClickListener(this);

		if (goodsList == null || goodsList.size() <= 0) {
			return;
		}

		GoodsModel good = null;
		rl_goodsone.setVisibility(View.VISIBLE);

		good = goodsList.get(0);
		rl_goodsone.setTag(good);
		tv_goodsone.setText(good.getTitle());
		if (good.getMemberPrice() > 0)
			tv_priceone.setText("" + good.getMemberPrice());
		else
			tv_priceone.setText("" + good.getPrice());
		ImageLoader.getInstance().displayImage(good.getPicUrl(), img_goodsone, options);

		if (goodsList.size() > 1) {
			rl_goodstwo.setVisibility(View.VISIBLE);

			good = goodsList.get(1);
			rl_goodstwo.setTag(good);
			tv_goodstwo.setText(good.getTitle());
			if (good.getMemberPrice() > 0)
				tv_pricetwo.setText("" + good.getMemberPrice());
			else
				tv_pricetwo.setText("" + good.getPrice());
			ImageLoader.getInstance().displayImage(good.getPicUrl(), img_goodstwo, options);
		}

		if (goodsList.size() > 2) {
			rl_goodsthree.setVisibility(View.VISIBLE);

			good = goodsList.get(2);
			rl_goodsthree.setTag(good);
			tv_goodsthree.setText(good.getTitle());
			if (good.getMemberPrice() > 0)
				tv_pricethree.setText("" + good.getMemberPrice());
			else
				tv_pricethree.setText("" + good.getPrice());
			ImageLoader.getInstance().displayImage(good.getPicUrl(), img_goodsthree, options);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.ibt_back://返回
				finishAnimation();
				break;
			case R.id.tv_excessPaymentText://补差价
				// The 4 and the two true flags are passed through to RefundNavigator unchanged.
				if(refundMethod == 1)
				{
					RefundNavigator.openRefundAccount(this,4,moneyId+"",true,true);
				}
				else{
					RefundNavigator.openRefundDetail(this, moneyId + "", true);
				}
				break;
			case R.id.pay_succeed_store_code_check_tv:
				RefundNavigator.openOrderDetail(this, orderId, "0");
				break;
			case R.id.btn_order_pay_succeed://已购买的商品
				RefundNavigator.openOrderDetail(this, orderId, "0");
				break;
			case R.id.btn_shopping_pay_succeed://继续购物
				finishAnimation();
				break;
			case R.id.btn_OrderDetail://已兑换的商品
				RefundNavigator.openOrderDetail(this, orderId, "0");
				break;
			case R.id.btn_ShowOtherProduct://继续兑换
				intent = new Intent();
				// FLAG_ACTIVITY_NEW_TASK is added before the exchange list is opened.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(PaySucceedActivity.this, IntegralParadiseActivity.class);
				startActivity(intent, true);
				break;
			case R.id.rl_goodsone_pay_succeed:
			case R.id.rl_goodstwo_pay_succeed:
			case R.id.rl_goodsthree_pay_succeed:
				// Null for a slot that was never filled; gotoGoodsDetail handles that.
				GoodsModel good = (GoodsModel) v.getTag();
				gotoGoodsDetail(good);
				break;
		}
	}

	private void gotoGoodsDetail(GoodsModel good) {
		if (good == null) return;
		// The item id arrives as a string and is parsed with Integer.parseInt, which throws
		// NumberFormatException for non-numeric text.
		RefundNavigator.openItemDetail(this, Integer.parseInt(good.getLocalItemId()), good.getItemType());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Polling ends with the screen: the next ask and any answer under way.
		handler.removeCallbacks(runnable);
		EasySupportApi.getInstance().cancelRequest(this);
		super.onDestroy();
	}
}
