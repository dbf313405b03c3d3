/*
 * Shows one order's details, fetched from the EasySupportApi by order id, and drives the actions
 * allowed for its current state. initData or refreshOrderDetail requests the order, and
 * OrderLoadCallback stores it in the order field. It then calls prepareData, which turns the order
 * into the show* flags, and setDataToView, whose init* methods read those flags to fill and hide
 * sections. Cancelling, timing out, broadcasts and child activities that return all edit or reload
 * the order and run that same prepareData then setDataToView pair. A CountDownTimer, together with
 * the isPause, isFinished and payTimeOut fields, handles a payment deadline that runs out while
 * the screen is paused or closed.
 */
package app.zalletix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.adapter.OrderGoodsAdapter;
import com.android.laidianyi.common.AppSession;
import com.android.laidianyi.common.CheckCodeShower;
import com.android.laidianyi.common.ConfirmReceiveShower;
import com.android.laidianyi.common.ConfirmReceiveShower.OnConfirmListener;
import com.android.laidianyi.common.OrderBroadcaster;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.zalletix.model.ExpressInfoModel;
import com.android.zalletix.model.OrderCouponModel;
import com.android.zalletix.model.OrderGoodsModel;
import com.android.zalletix.model.OrderModel;
import com.android.zalletix.model.RefundAccountModel;
import com.android.zalletix.model.SubbranchInfoModel;
import com.android.laidianyi.util.OrderStatusUtil;
import com.android.laidianyi.util.RefundAccountUtil;
import com.android.laidianyi.util.RefundNavigator;
import com.android.laidianyi.widget.CallConfirmDialog;
import com.android.laidianyi.widget.ConfirmDialog;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.LogUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.DimensUtil;
import com.u1city.module.util.FastClickAvoider;
import com.u1city.module.util.ListUtil;
import com.u1city.module.util.NumberUtil;
import com.u1city.module.util.PreferencesUtil;
import com.u1city.module.util.StringUtil;
import com.u1city.module.util.ToastUtil;
import com.u1city.module.util.ViewHolder;
import com.u1city.module.widget.ExactlyListView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends RealBaseActivity implements OnClickListener, OnConfirmListener {

    /**
     * Milliseconds left to pay, from getCountDownTime; the timer is started with this value.
     */
    private long endPayMillisecond;
    private TextView countDownTv;
    private OrderModel order;
    /**
     * The show* flags are derived from the order by prepareData, and the init* methods read them;
     * they are stale until prepareData has run for the current order.
     */
    private boolean showCancelAction = false;
    private boolean showRejectAction = false;
    private boolean showRefundAction = false;
    private boolean showCouponList = false;
    private boolean showRejectRecord = false;
    private boolean showRefundRecord = false;
    /**
     * Both formats always give two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00"), integerDf = new DecimalFormat("0.00");
    private LayoutInflater inflater;
    private ExactlyListView couponElv;
    private TextView couponTv;
    /**
     * Drops a second tap on the cancel button that comes too soon after the first.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * Read from the IS_FROM_REFUND_ORDER extra; when true, prepareData and the init* methods
     * suppress refund, reject, confirm-receive and overpayment UI.
     */
    private boolean isFromReFundOrder = false;//退货退款订单
    /**
     * Set by the timer's onFinish and cleared when the countdown restarts; onResume and the click
     * handlers check it to treat the order as cancelled for timeout.
     */
    private boolean payTimeOut = false;
    private AlertDialog payTimeOutDialog;
    private ScrollView orderDetailSv;

    /**
     * Set in onDestroy so showPayTimeOutDialog never opens a dialog on a destroyed activity.
     */
    private boolean isFinished = false;
    /**
     * While true, setOrderCancelByTimeOut does nothing, and onResume replays the timeout once the
     * screen is visible again.
     */
    private boolean isPause = false;
    /**
     * Filled by refundAccountCallback; showCanceledFailed uses it to decide which refund prompt to
     * show.
     */
    private RefundAccountModel refundAccountModel;
    private ConfirmReceiveShower confirmReceiveShower;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the content and title layouts to the base class, which is expected to call
        // initView and initData.
        super.onCreate(savedInstanceState, R.layout.activity_order_detail, R.layout.title_default);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so a later onFinish cannot rebuild views of a destroyed activity.
        super.onDestroy();
        isFinished = true;
        if (timer != null) timer.cancel();
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // The three actions handled here are the ones registered in initView. The first two reload
        // the order from the server. The third only sets status 3 locally and re-renders, with no
        // request.
        if ("ACTION_ORDER_STATE_CHANGE_REFRESH".equals(action)) {
            refreshOrderDetail();
        } else if ("ORDER_REFUND_APPLY_SUCCESS".equals(action)) {
            refreshOrderDetail();
        } else if ("ACTION_CHANGE_ORDER_TO_SEND".equals(action)) {
            //将订单转变为已发货状态
            order.setOrderStatus(3);
            prepareData();
            setDataToView();
        }
    }

    /**
     * @Description 初始化倒计时时间
     */
    private void initCountDown() {
        // Runs at the end of every setDataToView, so the old timer is cancelled before a new one
        // is built; otherwise two timers would both update countDownTv.
        if (order != null) {
            payTimeOut = false;
            countDownTv = (TextView) findViewById(R.id.activity_order_detail_count_down_tv);
            endPayMillisecond = getCountDownTime();
            if (timer != null) timer.cancel();
            // The countdown is shown only for status 1, the status that also shows the cancel and
            // pay actions, and only while time remains; a deadline of zero or less, or one that
            // can't be parsed, hides it.
            if (order.getOrderStatus() == 1 && endPayMillisecond > 0) {
                countDownTv.setVisibility(View.VISIBLE);
                timer = new CountDownTimer(endPayMillisecond, 1000) {
                    @Override
                    public void onFinish() {
                        // onFinish marks the timeout before trying to cancel; if the screen is
                        // paused the cancel is skipped, and onResume repeats it using this flag.
                        payTimeOut = true;
                        setOrderCancelByTimeOut(countDownTv);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        String timeText = "";
                        // The two figures are chosen by size. Over a day, whole days then leftover
                        // hours; e.g. 90,061,000 ms gives 1 and 3,661,000/3,600,000 = 1, so "11".
                        // Over an hour, hours then minutes. Otherwise minutes then seconds.
                        if (millisUntilFinished > 24 * 60 * 60 * 1000) {
                            timeText = (millisUntilFinished / (24 * 60 * 60 * 1000) + "") + ((millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)) + "");
                        } else if (millisUntilFinished > 60 * 60 * 1000) {
                            timeText = (millisUntilFinished / (60 * 60 * 1000) + "") + ((millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)) + "");
                        } else {
                            timeText = (millisUntilFinished / (60 * 1000) + "") + ((millisUntilFinished % (60 * 1000) / 1000) + "");
                        }
                        // The span from index 3 to 3 + timeText.length() is coloured; the index
                        // assumes the number sits at that offset in the text shown.
                        SpannableStringBuilder builder = StringUtil.getColoredText(timeText + " 内完成支付，超时订单自动取消。", "", 3, 3 + timeText.length());
                        countDownTv.setText(builder);
                    }

                };

                timer.start();
            } else {
                countDownTv.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // The dialog state is read now, before the 200 ms delay, so a dialog that is still open on
        // return keeps the timeout from being handled a second time.
        final boolean isDialogDismissed = payTimeOutDialog == null || !payTimeOutDialog.isShowing();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // payTimeOut is tested first, so order is not dereferenced when no countdown has
                // finished; the timeout is replayed only if the order is still at status 1.
                if (payTimeOut && order.getOrderStatus() == 1 && isDialogDismissed) {
                    setOrderCancelByTimeOut(countDownTv);
                }
            }
        }, 200);

    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Returns end-of-payment time minus the server time sent with the order, so the device clock
     * plays no part. E.g. an end time 30 minutes after the server time gives 1,800,000. An empty
     * end time or a ParseException gives 0, which initCountDown treats as no countdown.
     */
    private long getCountDownTime() {
        long endPayMillisecond = 0;
        String endPayTimeStr = order.getEndPayTime();
        String serverTimeStr = order.getServerTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!StringUtil.isEmpty(endPayTimeStr)) {
            try {
                Date endPayTime = format.parse(endPayTimeStr);
                Date serverTime = format.parse(serverTimeStr);
                endPayMillisecond = endPayTime.getTime() - serverTime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return endPayMillisecond;
    }


    /**
     * @Description 超时取消
     */
    private void setOrderCancelByTimeOut(TextView countDownTv) {
        // Marks the order cancelled (status 2) only on the local copy, rebuilds every view from
        // it, and explains why with a dialog. The server is not asked.
        if (order != null) {
            if (!isPause) {
                countDownTv.setVisibility(View.GONE);
                order.setOrderStatus(2);
                prepareData();
                setDataToView();
                showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);
            }
        }
    }

    /**
     * 支付超时的弹窗
     */
    private void showPayTimeOutDialog(String titleToShow, final boolean finishOnConfirm) {
        if (!isFinished) {
            // When this activity is hosted inside a parent activity, the dialog is built on the
            // parent.
            Activity ctx = getParent() != null ? getParent() : this;
            // The dialog is created once and reused. Its layout is set after show(), so every call
            // rebuilds the title and button on the same window.
            if (null == payTimeOutDialog) {
                payTimeOutDialog = new AlertDialog.Builder(ctx).create();
            }
            payTimeOutDialog.show();
            final Window window = payTimeOutDialog.getWindow();
            window.setContentView(R.layout.dialog_refund_apply_success);
            TextView titleTV = (TextView) window.findViewById(R.id.tv_refund_apply_title);
            titleTV.setText(titleToShow);
            window.findViewById(R.id.refund_apply_head_tv).setVisibility(View.VISIBLE);
            TextView sureTV = (TextView) window.findViewById(R.id.tv_apply_ok);
            sureTV.setText("");
            sureTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    payTimeOutDialog.dismiss();
                    // Only the call from OrderLoadCallback's timeout error passes true, which
                    // closes this screen; the other callers leave it open showing the cancelled
                    // order.
                    if (finishOnConfirm) {
                        finishAnimation();
                    }
                    // Tells other order screens, through OrderBroadcaster with codes 0 and 1, that
                    // the order changed.
                    OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 0);
                    OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 1);
                }
            });
        }

    }


    /**
     * Runs after the refund-account lookup, possibly after setDataToView, so its visibility and
     * padding settings replace those made by initPaymentAndActionView.
     */
    private void showImproveAccount(boolean showImproveAccount) {
        TextView mixPayFailed = (TextView) findViewById(R.id.activity_order_detail_mix_pay_failed_tv);
        // Hidden for orders opened from the refund flow, even when the account needs completing.
        mixPayFailed.setVisibility(showImproveAccount && !isFromReFundOrder ? View.VISIBLE : View.GONE);

        RelativeLayout failPayRl = (RelativeLayout) findViewById(R.id.activity_order_detail_fail_pay_rl);
        // The failed-payment bar needs completion required and return-back not enabled on the
        // order.
        failPayRl.setVisibility(showImproveAccount && !order.isEnabledReturnBack() ? View.VISIBLE : View.GONE);

        TextView priceTv = (TextView) findViewById(R.id.activity_order_detail_fail_pay_price_tv);
        // The amount still to refund is the order payment less the part paid from the account,
        // e.g. payment "100" and account 30.5 give "69.50".
        double leftMoney = NumberUtil.toDouble(order.getPayment()) - order.getAccountAmount();
        String leftMoneyStr = df.format(leftMoney) + "";
        // Colour and style start at index 6, so the first six characters of the displayed text
        // stay plain.
        SpannableStringBuilder priceBuilder = StringUtil.getColoredTextFrom(leftMoneyStr, "", 6);
        StringUtil.setStyleSpan(priceBuilder, 6, leftMoneyStr.length());
        priceTv.setText(priceBuilder);

        TextView action = (TextView) findViewById(R.id.activity_order_detail_fail_pay_action_tv);
        action.setOnClickListener(this);
        if (showImproveAccount && !order.isEnabledReturnBack()) {
            action.setVisibility(View.VISIBLE);
        } else {
            action.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so this reads: cancel shown, or (refund or reject shown on a
        // non-integral order), or the failed-payment bar shown. Any of these reserves 80 dp of
        // bottom padding for the bar; otherwise the padding is cleared.
        if (showCancelAction || (showRefundAction || showRejectAction) && !order.isIntegralOrder() || (showImproveAccount && !order.isEnabledReturnBack())) {
            findViewById(R.id.activity_order_detail_ll).setPadding(0, 0, 0, DimensUtil.dpToPx(OrderDetailActivity.this, 80f));
        } else {
            findViewById(R.id.activity_order_detail_ll).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 门店自提显示地址 线下店地址信息
     */
    private void initOffLineGoodsMessage(OrderModel order) {
        if (order != null) {
            RelativeLayout addressLayout = (RelativeLayout) findViewById(R.id.off_line_goods_address_rl);
            // For store pickup the store's name, address and phone are shown. Tapping the phone or
            // the location icon is routed through onClick, to callOffLineStore or the map screen.
            if (order.isStorePicked()) {
                addressLayout.setVisibility(View.VISIBLE);
                TextView storeName = (TextView) findViewById(R.id.off_line_goods_store_name_tv);
                TextView storeAddress = (TextView) findViewById(R.id.off_line_goods_address_tv);
                TextView storePhone = (TextView) findViewById(R.id.off_line_goods_store_phone_tv);
                StringUtil.setText(storeName, order.getTmallShopName());
                StringUtil.setText(storeAddress, order.getStoreAddress());
                StringUtil.setText(storePhone, order.getStoreTelephone());
                storePhone.setOnClickListener(this);
                findViewById(R.id.off_line_goods_address_location_iv).setOnClickListener(this);

            } else {
                addressLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Reuses the current order's tid and Taobao flag, so order must already be loaded. The result
     * goes through OrderLoadCallback like the first load.
     */
    private void refreshOrderDetail() {
        startLoading();
        if (AppSession.customer != null) {
            LogUtil.e(TAG, "test:refreshOrderDetail");
            OrderLoadCallback loadCallback = new OrderLoadCallback(this);
            EasySupportApi.getInstance().getOrderDetailByOrderId(AppSession.customer.getCustomerId() + "", order.getTid(), order.getIsTabaoOrder() + "", loadCallback);
        }
        // Called with false, this resets the account-failure prompt until prepareData's
        // refund-account lookup decides again.
        showCanceledFailed(false);
    }

    @Override
    public void onConfirm(String orderId) {
        // Called by confirmReceiveShower after the user confirms in its dialog.
        confirmReceive(orderId);
    }


    /**
     * Loads the order and swaps it in. The base toasts are turned off, so the user sees an error
     * toast only for error code 2.
     */
    private class OrderLoadCallback extends RequestCallback {

        public OrderLoadCallback(Activity activity) {
            super(activity);
            setEnableMsgToast(false);
            setEnableToastError(false);
        }

        @Override
        public void onError(int errorCode) {
            if (errorCode == 2) {
                ToastUtil.showErrorToast(OrderDetailActivity.this);
            }
        }

        @Override
        public void onResult(ApiResult result) {
            OrderModel loaded = null;
            try {
                JsonParser<OrderModel> parser = new JsonParser<OrderModel>();
                // Only the first entry of the orderList value is used. An empty result or empty
                // list leaves the displayed order unchanged.
                if (!StringUtil.isEmpty(result.getResult())) {
                    List<OrderModel> list1 = parser.parseList(result.getValue("orderList"), OrderModel.class);
                    if (!ListUtil.isEmpty(list1)) {
                        loaded = list1.get(0);
                        LogUtil.e(TAG, "test:onResult");
                    }
                }
            } catch (Exception e) {
                // A parse failure is sent to onError(1), which shows nothing; order stays null, so
                // the views are not rebuilt.
                onError(1);
                e.printStackTrace();
            }
            if (loaded != null) {
                order = loaded;
                prepareData();
                setDataToView();
            }

        }

        @Override
        public void onError(ApiResult result) {
            super.onError(result);
            // The server reports that the payment deadline has passed, so the timeout dialog is
            // shown with finish-on-confirm set.
            if (result.isOrderTimeout()) {//在线支付超时时间已过
                showPayTimeOutDialog("支付期限过了，下次要早点哦。", true);
            }
        }

    }

    /**
     * Depends on refundAccountModel, so before the refund-account result comes back it always
     * takes the second branch.
     */
    private void showCanceledFailed(boolean showImproveAccount) {
        TextView mixPayFailed = (TextView) findViewById(R.id.activity_order_detail_mix_pay_failed_tv);
        // If return-back is enabled for the account and the order was cancelled because account
        // payment failed, the money goes back without user action and only the notice is shown.
        if (refundAccountModel != null && refundAccountModel.isEnableReturnBack() && order.isOrderCancleByPayAccountFail()) {
            mixPayFailed.setVisibility(View.VISIBLE);
            mixPayFailed.setText("提示：账户余额不足，或支付过程发生异常，订单取消。已支付的金额将退款。");
        } else {
            mixPayFailed.setText("提示：账户余额不足，或支付过程发生异常，订单已取消。已支付的金额需退款，请尽快完善退款信息。");
            // Otherwise the notice asks the user to complete refund details, and
            // showImproveAccount decides whether the notice, bar and button appear.
            showImproveAccount(showImproveAccount);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // These are the actions onReceiveBroadCast handles; the base class is expected to register
        // the filter passed to setIntentFilter.
        IntentFilter intentFilter = new IntentFilter("ORDER_REFUND_APPLY_SUCCESS");
        intentFilter.addAction("ACTION_CHANGE_ORDER_TO_SEND");
        intentFilter.addAction("ACTION_ORDER_STATE_CHANGE_REFRESH");
        this.setIntentFilter(intentFilter);
        initTitle();
        orderDetailSv = (ScrollView) findViewById(R.id.activity_order_detail_sv);
        inflater = LayoutInflater.from(OrderDetailActivity.this);
        // The receive-confirmation dialog calls back onConfirm on this activity, which submits the
        // confirmation.
        confirmReceiveShower = new ConfirmReceiveShower(this);
        confirmReceiveShower.setOnConfirmListener(this);
    }

    private void initReFundView() {
        LinearLayout refundLayout = (LinearLayout) findViewById(R.id.activity_order_detail_refund_ll);
        // showRefundRecord is false whenever a reject record is shown, so at most one of this row
        // and the reject row appears.
        if (showRefundRecord) {
            TextView refund = (TextView) findViewById(R.id.activity_order_detail_refund_tv);
            refund.setText(StringUtil.getColoredTextFrom(OrderStatusUtil.getRefundStatusText(order.getRefundStatus()) + "", "", 5));
            refundLayout.setVisibility(View.VISIBLE);
            // From the refund flow the row has no arrow and isn't clickable, so the refund details
            // screen can't be opened again from here.
            if (isFromReFundOrder) {
                refund.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                refundLayout.setClickable(false);
            } else {
                refund.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
                refundLayout.setOnClickListener(this);
            }
        } else {
            refundLayout.setVisibility(View.GONE);
        }
    }

    private void initRejectView() {
        LinearLayout rejectLayout = (LinearLayout) findViewById(R.id.activity_order_detail_reject_ll);
        if (showRejectRecord) {
            TextView reject = (TextView) findViewById(R.id.activity_order_detail_reject_tv);
            reject.setText(StringUtil.getColoredTextFrom(OrderStatusUtil.getReturnGoodsStatusText(order.getReturnGoodsStatus()) + "", "", 5));
            rejectLayout.setVisibility(View.VISIBLE);
            rejectLayout.setOnClickListener(this);
        } else {
            rejectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 判断积分,优惠券是否显示
     */
    private void initGainView() {
        if (order != null) {
            // Any positive integral count shows the points row.
            boolean shouldShowIntegration = order.getIntegralNum() > 0;
            LogUtil.e(TAG, "shouldShowIntegration:" + shouldShowIntegration + " -- showCouponList:" + showCouponList);
            RelativeLayout integration = (RelativeLayout) findViewById(R.id.activity_order_detail_integration_rl);
            if (shouldShowIntegration) {
                TextView integrationTv = (TextView) findViewById(R.id.activity_order_detail_integration_tv);
                TextView integrationDescriptionTv = (TextView) findViewById(R.id.activity_order_detail_integration_description_tv);
                integrationTv.setText(order.getIntegralNum() + "");
                integrationDescriptionTv.setText(StringUtil.getColoredTextFrom("预计积分（发货" + order.getIntegralDay() + "", "", 4));
                integration.setVisibility(View.VISIBLE);
            } else {
                integration.setVisibility(View.GONE);
            }
            View integrationNotice = findViewById(R.id.activity_order_detail_integration_notice_tv);
            View finalBorder = findViewById(R.id.activity_order_detail_final_border_view);
            // The notice and final border appear when either points or coupons are shown; the
            // border between them only when both are.
            if (shouldShowIntegration || showCouponList) {
                integrationNotice.setVisibility(View.VISIBLE);
                finalBorder.setVisibility(View.VISIBLE);
            } else {
                integrationNotice.setVisibility(View.GONE);
                finalBorder.setVisibility(View.GONE);
            }
            View couponBorder = findViewById(R.id.activity_order_detail_get_coupon_border_view);
            if (shouldShowIntegration && showCouponList) {
                couponBorder.setVisibility(View.VISIBLE);
            } else {
                couponBorder.setVisibility(View.GONE);
            }
            final LinearLayout getCoupons = (LinearLayout) findViewById(R.id.activity_order_detail_get_coupon_ll);
            LinearLayout getCouponsText = (LinearLayout) findViewById(R.id.activity_order_detail_get_coupon_text_ll);
            couponTv = (TextView) findViewById(R.id.activity_order_detail_get_coupon_tv);
            couponElv = (ExactlyListView) findViewById(R.id.activity_order_detail_get_coupon_elv);
            // The coupon list starts collapsed on every rebuild; onClick on the coupon text row
            // toggles it.
            couponElv.setVisibility(View.GONE);
            if (showCouponList) {
                getCoupons.setVisibility(View.VISIBLE);
                OrderCouponModel[] coupons = order.getCouponList();
                // The first coupon's name goes into couponTv, and the adapter lists only the rest.
                if (coupons.length > 0) {
                    CouponAdapter adapter = new CouponAdapter(coupons);
                    couponElv.setAdapter(adapter);
                    StringUtil.setText(couponTv, coupons[0].getCouponName());
                }
                // With one coupon there is nothing to expand, so no arrow is drawn and the row
                // doesn't respond to taps.
                if (coupons.length > 1) {
                    couponTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    getCouponsText.setOnClickListener(this);
                } else {
                    couponTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    getCouponsText.setClickable(false);
                }
            } else {
                getCoupons.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists every coupon after the first, which initGainView already shows in couponTv.
     */
    private class CouponAdapter extends BaseAdapter {
        private OrderCouponModel[] coupons;

        public CouponAdapter(OrderCouponModel[] coupons) {
            this.coupons = coupons;
        }

        @Override
        public int getCount() {
            // One row less than the array, e.g. 3 coupons give 2 rows showing coupons[1] and
            // coupons[2]; an empty array gives 0.
            return coupons.length > 0 ? (coupons.length - 1) : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_store_coupon, null);
            }
            // Rows are shifted by one to skip the first coupon; the bound check keeps the index
            // inside the array.
            if (position + 1 < coupons.length) {
                OrderCouponModel couponModel = coupons[position + 1];
                TextView couponTv = (TextView) ViewHolder.get(convertView, R.id.item_store_coupon_tv);
                StringUtil.setText(couponTv, couponModel.getCouponName());
            }
            return convertView;
        }

    }

    /**
     * Must run after prepareData, since the buttons follow the show* flags. The bottom bar is
     * hidden, with no padding, only when action, confirm-receive and check-code are all hidden;
     * the cancel button needs no test, because showCancelAction also shows the action button.
     */
    private void initPaymentAndActionView() {
        RelativeLayout payLayout = (RelativeLayout) findViewById(R.id.activity_order_detail_pay_rl);
        initPriceText();
        initCancelButton();
        boolean showActionAction = initActionButton();
        boolean clickConfirmReceive = initConfirmReceive();
        boolean checkCode = initCheckCode();
        if (!showActionAction && !clickConfirmReceive && !checkCode) {
            payLayout.setVisibility(View.GONE);
            findViewById(R.id.activity_order_detail_ll).setPadding(0, 0, 0, 0);
        } else {
            payLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.activity_order_detail_ll).setPadding(0, 0, 0, DimensUtil.dpToPx(OrderDetailActivity.this, 80f));
        }
    }

    private void initCancelButton() {
        TextView cancel = (TextView) findViewById(R.id.activity_order_detail_cancel_tv);
        if (showCancelAction) {
            cancel.setText("");
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        // The listener is set even while hidden; a hidden view gets no taps.
        cancel.setOnClickListener(this);
    }

    private void initPriceText() {
        TextView actionAndPriceTv = (TextView) findViewById(R.id.activity_order_detail_price_tv);
        if (showCancelAction) {
            // The payment text is styled from index 4 to its end, so the first four characters
            // stay plain.
            String priceTxt = order.getPayment() + "";
            actionAndPriceTv.setText(StringUtil.setStyleSpan(StringUtil.getColoredTextFrom(priceTxt, "", 4), 4, priceTxt.length()));
        } else {
            actionAndPriceTv.setText("");
        }
    }

    /**
     * One button serves three actions in a fixed priority: cancel/pay, then refund, then reject.
     * onClick checks the flags in the same order, so what the button does matches what was chosen
     * here.
     */
    private boolean initActionButton() {
        boolean showActionAction = false;
        TextView action = (TextView) findViewById(R.id.activity_order_detail_action_tv);
        action.setOnClickListener(this);
        if (showCancelAction) {
            showActionAction = true;
            action.setText("");
            action.setVisibility(View.VISIBLE);
        } else if (showRefundAction && !order.isIntegralOrder()) {
            showActionAction = true;
            action.setText("");
            action.setVisibility(View.VISIBLE);
        } else if (showRejectAction && !order.isIntegralOrder()) {
            showActionAction = true;
            action.setText("");
            action.setVisibility(View.VISIBLE);
        } else {
            action.setVisibility(View.GONE);
        }
        return showActionAction;
    }


    /**
     * 显示核对码
     */
    private boolean initCheckCode() {
        TextView checkCodeTv = (TextView) findViewById(R.id.order_detail_check_code_tv);
        checkCodeTv.setOnClickListener(this);
        boolean showCheckCode;
        // The check code is offered only for status 3 orders collected at a store.
        if (order.getOrderStatus() == 3 && order.isStorePicked()) {
            checkCodeTv.setVisibility(View.VISIBLE);
            showCheckCode = true;
        } else {
            checkCodeTv.setVisibility(View.GONE);
            showCheckCode = false;
        }
        return showCheckCode;
    }


    private boolean initConfirmReceive() {
        TextView confirmReceive = (TextView) findViewById(R.id.order_detail_confirm_receive_tv);
        confirmReceive.setOnClickListener(this);
        boolean showConfirmReceive;
        // OrderStatusUtil decides from the order; orders opened from the refund flow never offer
        // it.
        if (!isFromReFundOrder && OrderStatusUtil.canConfirmReceive(order)) {
            confirmReceive.setVisibility(View.VISIBLE);
            showConfirmReceive = true;
        } else {
            confirmReceive.setVisibility(View.GONE);
            showConfirmReceive = false;
        }
        return showConfirmReceive;
    }

    private void initOrderHead() {
        if (order != null) {
            setPayMoreNotice();
            TextView taobaoOrderNotice = (TextView) findViewById(R.id.activity_order_detail_notice_tv);
            taobaoOrderNotice.setVisibility(order.isTaobaoOrder() ? View.VISIBLE : View.GONE);
            TextView clearanceNotice = (TextView) findViewById(R.id.activity_order_detail_clearance_notice_tv);
            // Status 10 is the only status that shows the clearance notice.
            clearanceNotice.setVisibility(order.getOrderStatus() == 10 ? View.VISIBLE : View.GONE);

            TextView status = (TextView) findViewById(R.id.activity_order_detail_status_tv);
            String statusTxt = OrderStatusUtil.getOrderStatusText(order);
            // When OrderStatusUtil gives no text for a store-pickup order that has a pickup time,
            // a status line with that time is built instead. The time is cut to its first 20
            // characters; colour starts at index 5, and a second colour with 12 dp text from index
            // 8.
            if ("".equals(statusTxt) && order.isStorePicked() && !StringUtil.isEmpty(order.getPickedUpTime())) {
                String pickedUpTime = order.getPickedUpTime();
                String withTime = "订单状态：已发货 (该订单于" + (pickedUpTime.length() > 20 ? pickedUpTime.substring(0, 20) : pickedUpTime) + "";
                SpannableStringBuilder builder = StringUtil.getColoredTextFrom(withTime, "", 5);
                builder = StringUtil.setColorSpan(builder, "", 8, withTime.length());
                builder = StringUtil.setSizeSpan(builder, DimensUtil.dpToPx(this, 12f), 8, withTime.length());
                status.setText(builder);
            } else {
                status.setText(StringUtil.getColoredTextFrom(statusTxt + "", "", 5));
            }

            TextView number = (TextView) findViewById(R.id.activity_order_detail_num_tv);
            //淘宝订单显示淘宝号
            String taobaoTradeId = order.getTaobaoTradeId();
            // A null or empty trade id becomes an empty string before display.
            taobaoTradeId = StringUtil.isEmpty(taobaoTradeId) ? "" : taobaoTradeId;
            // Taobao orders colour from index 7, other orders from index 5.
            if (order.isTaobaoOrder()) {
                number.setText(StringUtil.getColoredTextFrom(taobaoTradeId + "", "", 7));
            } else {
                number.setText(StringUtil.getColoredTextFrom(taobaoTradeId + "", "", 5));
            }

            String date = order.getCreateDate();
            date = StringUtil.isEmpty(date) ? "" : date;
            TextView time = (TextView) findViewById(R.id.activity_order_detail_time_tv);
            if (order.isIntegralOrder()) {
                time.setText("" + date);
            } else {
                time.setText("" + date);
            }

        }
    }

    /**
     * 支付多退款说明
     */
    private void setPayMoreNotice() {
        TextView notice = (TextView) findViewById(R.id.activity_order_detail_paymore_notice_tv);
        // The over-payment notice appears only for over-paid orders not opened from the refund
        // flow.
        if (isFromReFundOrder || !order.isExcessPayment()) {
            notice.setVisibility(View.GONE);
        } else {
            notice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 判断是否自提，隐藏收货地址
     */
    private void initReceiverMessage() {
        if (order != null) {
            // Store-pickup orders hide the receiver block and its border, but the receiver texts
            // are still filled.
            if (order.isStorePicked()) {
                findViewById(R.id.activity_order_detail_receiver_rl).setVisibility(View.GONE);
                findViewById(R.id.order_detail_receiver_border_view).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_order_detail_receiver_rl).setVisibility(View.VISIBLE);
                findViewById(R.id.order_detail_receiver_border_view).setVisibility(View.VISIBLE);
            }
            TextView receiver = (TextView) findViewById(R.id.activity_order_detail_receiver_tv);
            TextView receiverPhone = (TextView) findViewById(R.id.activity_order_detail_receiver_phone_tv);
            TextView receiverAddress = (TextView) findViewById(R.id.activity_order_detail_receiver_address_tv);
            StringUtil.setText(receiver, order.getReceiverName());
            StringUtil.setText(receiverPhone, order.getReceiverMobile());
            StringUtil.setText(receiverAddress, order.getReceiverAddress());
        }
    }

    private void initGoodsView() {
        if (order != null) {

            //商品总数目
            TextView goodsCount = (TextView) findViewById(R.id.activity_order_detail_goods_num_tv);
            goodsCount.setText("" + order.getTotalItemNum() + "");

            TextView goodsMessage = (TextView) findViewById(R.id.activity_order_detail_goods_message_name_tv);
            TextView total = (TextView) findViewById(R.id.activity_order_detail_total_tv);
            TextView totalDescription = (TextView) findViewById(R.id.activity_order_detail_total_description_tv);
            // Integral orders hide the product total and its label.
            if (order.isIntegralOrder()) {
                goodsMessage.setText("");
                total.setVisibility(View.GONE);
                totalDescription.setVisibility(View.GONE);
            } else {
                goodsMessage.setText("");
                total.setText("" + df.format(NumberUtil.toDouble(order.getProductAmount())));
                total.setVisibility(View.VISIBLE);
                totalDescription.setVisibility(View.VISIBLE);
            }

            ExactlyListView goodsListView = (ExactlyListView) findViewById(R.id.activity_order_detail_goods_message_elv);
            OrderGoodsAdapter adapter = new OrderGoodsAdapter(OrderDetailActivity.this);
            // The adapter gets the raw item array and integral data, and draws the rows itself.
            adapter.setOrderGoodsModels(order.getItemList(), 0);
            adapter.setGoodsIntegration(order.getIntegralOrderNum());
            adapter.setIntegrationGoods(order.isIntegralOrder());
            goodsListView.setAdapter(adapter);
        }
    }

    /**
     * The request uses the order's customer id, the constant 2 and the given money id;
     * refundAccountCallback handles the answer.
     */
    private void getNewCustomerRefundAccount(String moneyId) {
        refundAccountCallback.setEnableToastError(false);
        EasySupportApi.getInstance().getNewCustomerRefundAccount(order.getCustomerId(), 2, moneyId, "", refundAccountCallback);
    }

    /**
     * Toast errors are switched off in getNewCustomerRefundAccount and onError does nothing, so a
     * failed lookup leaves refundAccountModel as it was and the prompt unchanged.
     */
    private RequestCallback refundAccountCallback = new RequestCallback(OrderDetailActivity.this) {
        @Override
        public void onError(int errorCode) {
        }

        @Override
        public void onResult(ApiResult result) {
            JsonParser<Object> parser = new JsonParser<Object>();
            refundAccountModel = (RefundAccountModel) parser.parseObject(result.getResult(), RefundAccountModel.class);
            // RefundAccountUtil decides whether the user must complete account details, which
            // controls the failed-payment bar in showImproveAccount.
            boolean showImproveAccount = RefundAccountUtil.shouldImproveAccount(refundAccountModel);
            showCanceledFailed(showImproveAccount);
        }
    };


    private RequestCallback getExpressCallback = new RequestCallback(OrderDetailActivity.this) {
        @Override
        public void onError(int errorCode) {
            // On failure the no-argument initExpressView shows only the carrier name and number
            // from the order.
            initExpressView();
        }

        @Override
        public void onResult(ApiResult result) throws Exception {
            final JsonParser<ExpressInfoModel> parser = new JsonParser<ExpressInfoModel>();
            // An empty result changes nothing. An empty expressList falls back to the order's own
            // carrier data, and otherwise the first entry fills the tracking row.
            if (!StringUtil.isEmpty(result.getResult())) {
                List<ExpressInfoModel> infoModelList = parser.parseList(result.getValue("expressList"), ExpressInfoModel.class);
                if (!ListUtil.isEmpty(infoModelList)) {
                    initExpressView(infoModelList);
                } else {
                    initExpressView();
                }
            }
        }
    };

    protected void initExpressView(List<ExpressInfoModel> infoModelList) {
        // Only the newest (first) entry is shown. A null first entry hides the row; an empty list
        // is never passed here.
        ExpressInfoModel infoModel = infoModelList.get(0);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.activity_order_detail_logistics_rl);
        if (infoModel != null) {
            TextView des = (TextView) findViewById(R.id.layout_logistics_item_des_tv);
            TextView time = (TextView) findViewById(R.id.layout_logistics_item_time_tv);
            layout.setVisibility(View.VISIBLE);
            StringUtil.setText(des, infoModel.getExpressInfo());
            StringUtil.setText(time, infoModel.getExpressTime());
            // Tapping the row opens LogisticsDetailActivity through onClick.
            layout.setOnClickListener(this);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("");
        title.setTextSize(20);
        findViewById(R.id.ibt_back).setOnClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();
        // Must be read before any load, since prepareData checks it.
        isFromReFundOrder = getIntent().getBooleanExtra("IS_FROM_REFUND_ORDER", false);

        // Express lookup errors are kept silent; the callback falls back to the order's own data.
        getExpressCallback.setEnableToastError(false);
        String orderId = this.getIntent().getStringExtra("order_id");
        String isTaoBaoOrder = this.getIntent().getStringExtra("");
        // No request is made unless a customer is in session and both extras are non-empty; the
        // screen then stays empty.
        if (AppSession.customer != null && !StringUtil.isEmpty(orderId) && !StringUtil.isEmpty(isTaoBaoOrder)) {

            OrderLoadCallback loadCallback = new OrderLoadCallback(this);
            EasySupportApi.getInstance().getOrderDetailByOrderId(AppSession.customer.getCustomerId() + "", orderId, isTaoBaoOrder, loadCallback);

        }
    }

    /**
     * 判断此订单是否可发起退货申请,订单是否存在未退货的商品
     */
    private boolean hasNothingToReject() {
        // Returns true only if the order has items and each one has been fully returned (num -
        // returnNum <= 0). E.g. items 2/2 and 1/0 returned give false, because the second still
        // has one left. A null or empty list gives false.
        boolean nothingToReject = false;
        if (order != null && order.getItemList() != null && order.getItemList().length > 0) {
            nothingToReject = true;
            OrderGoodsModel[] orderGoods = order.getItemList();
            int length = orderGoods.length;
            for (int i = 0; i < length; i++) {
                OrderGoodsModel orderGoodsModel = orderGoods[i];
                if (orderGoodsModel.getNum() - orderGoodsModel.getReturnNum() > 0) {
                    nothingToReject = false;
                }
            }
        }
        return nothingToReject;
    }

    /**
     * 初始化各种状态以及伴随状态出现的view
     */
    private void prepareData() {
        // Must run before setDataToView each time order changes. Coupons are listed only for
        // non-integral orders that have at least one.
        showCouponList = order.getCouponList() != null && order.getCouponList().length > 0 && !order.isIntegralOrder();
        showRejectRecord = OrderStatusUtil.hasRejectRecord(order) && !isFromReFundOrder;
        // The refund record is suppressed whenever a reject record is shown, so only one record
        // row can appear.
        showRefundRecord = OrderStatusUtil.hasRefundRecord(order) && !showRejectRecord && !isFromReFundOrder;
        // Cancel and pay are offered only for non-Taobao orders at status 1.
        showCancelAction = !order.isTaobaoOrder() && order.getOrderStatus() == 1;
        // Reject needs status 5, at least one item not fully returned, and not the refund flow.
        showRejectAction = !order.isTaobaoOrder() && order.getOrderStatus() == 5 && !hasNothingToReject() && !isFromReFundOrder;
        boolean isOnlineWxOrOnLine = order.getOrderStatus() == 3 && !order.isExcessPayment();
        int payMoneyId = getNumberFormat(order.getMoneyId());
        // At status 3, refund is offered when the money id parses to 0, e.g. empty or missing, or
        // when it is positive and refund status is 1.
        boolean payMoneyIsOnline = order.getOrderStatus() == 3 && (payMoneyId == 0 || payMoneyId > 0 && order.getRefundStatus() == 1);
        showRefundAction = !order.isTaobaoOrder() && (isOnlineWxOrOnLine || payMoneyIsOnline) && !isFromReFundOrder;//退款退款单不能申请售后

        // With both carrier name and tracking number present, tracking lines are fetched and the
        // loading view starts; otherwise the order's own carrier fields are shown at once. Taobao
        // orders do neither.
        if (!order.isTaobaoOrder()) {
            if (!StringUtil.isEmpty(order.getExpressName()) && !StringUtil.isEmpty(order.getExpressNo())) {//快递名称和物流单号都不为空
                this.setFirstLoading(true);
                startLoading();
                int customerId = AppSession.customer.getCustomerId();
                String orderId = order.getTid();
                EasySupportApi.getInstance().getExpressInfoList(customerId, orderId, getExpressCallback);
            } else {
                initExpressView();
            }
        }
        // Orders cancelled because account payment failed start the refund-account lookup, whose
        // callback drives showCanceledFailed.
        if (order.isOrderCancleByPayAccountFail()) {//订单取消的原因是支付过程发生异常或用户账户余额不足
            getNewCustomerRefundAccount(order.getMoneyId());
        }
    }

    /**
     * 将字符串转换为数字
     */
    public static int getNumberFormat(String source) {
        // null and "" give 0 without calling NumberUtil; other text is converted by
        // NumberUtil.toInt.
        int moneyId = 0;
        if (source != null && !"".equals(source)) {
            moneyId = NumberUtil.toInt(source);
        }
        return moneyId;
    }

    /**
     * 将数据显示到界面上
     */
    private void setDataToView() {
        // Each init* reads the flags prepareData set; initCountDown comes last so a timer that has
        // already expired runs its cancel against views that are already filled.
        initOrderHead();
        initOffLineGoodsMessage(order);
        initReceiverMessage();
        initIdCardView();
        initGoodsView();
        initCosts();
        initPaymentAndActionView();
        initGainView();
        initRejectView();
        initReFundView();
        initCancelView();
        initCountDown();
        // The scroll to the top is posted 200 ms later, after the views were rebuilt, so the user
        // returns to the head of the order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderDetailSv.scrollTo(0, 0);
            }
        }, 200);
    }

    private void initCosts() {
        if (order != null) {
            TextView couponDescription = (TextView) findViewById(R.id.activity_order_detail_coupon_reduce_description_tv);
            TextView couponReduce = (TextView) findViewById(R.id.activity_order_detail_coupon_reduce_tv);
            // The coupon lines appear only when a coupon was used and its parsed value is above
            // zero.
            if (order.hasUseCoupon() && NumberUtil.toDouble(order.getCouponValue()) > 0) {
                couponDescription.setVisibility(View.VISIBLE);
                couponReduce.setVisibility(View.VISIBLE);
                StringUtil.setText(couponDescription, OrderStatusUtil.getCouponTypeText(order.getCouponType()));
                couponReduce.setText(order.getCouponValue() + "");
            } else {
                couponDescription.setVisibility(View.GONE);
                couponReduce.setVisibility(View.GONE);
            }

            TextView carriage = (TextView) findViewById(R.id.activity_order_detail_carriage_tv);
            // Store pickup always takes the store-pickup carriage text, whatever transport amount
            // the order has.
            if (order.isStorePicked()) {
                carriage.setText("");
            } else {
                if (NumberUtil.toDouble(order.getTransportAmount()) > 0) {
                    carriage.setText(order.getTransportAmount() + "");
                } else {
                    carriage.setText("");
                }
            }

            //展示税金描述及税金详情
            TextView tariffDescription = (TextView) findViewById(R.id.activity_order_detail_tariff_description_tv);
            TextView tariff = (TextView) findViewById(R.id.activity_order_detail_tariff_tv);

            if (order.getTotalTariffAmount() > 0) {
                tariffDescription.setVisibility(View.VISIBLE);
                tariff.setVisibility(View.VISIBLE);
            } else {
                tariffDescription.setVisibility(View.GONE);
                tariff.setVisibility(View.GONE);
            }

            String tariffTxt = df.format(order.getTotalTariffAmount()) + "";
            String exemption = integerDf.format(order.getExemptionAmount()) + "";
            exemption = exemption + "";

            // When tax exceeds the exemption, only the tax is shown. Otherwise the tax is struck
            // through with the exemption after it, e.g. tax 30 and exemption 50 give "30.00"
            // struck, then "50.00" coloured from index 5.
            if (order.getTotalTariffAmount() > order.getExemptionAmount()) {
                tariff.setText(tariffTxt);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(tariffTxt + exemption);
                builder.setSpan(new StrikethroughSpan(), 0, tariffTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StringUtil.setColorSpanFrom(builder, "", tariffTxt.length());
                tariff.setText(builder);
            }

            TextView payment = (TextView) findViewById(R.id.activity_order_detail_payment_tv);
            String orderMoney = order.getPayment() + "";
            // Like the bottom price, the payment is coloured and styled from index 4 onward.
            SpannableStringBuilder orderMoneyBuilder = StringUtil.getColoredTextFrom(orderMoney, "", 4);
            StringUtil.setStyleSpan(orderMoneyBuilder, 4, orderMoney.length());
            payment.setText(orderMoneyBuilder);

            TextView wallet = (TextView) findViewById(R.id.activity_order_detail_wallet_tv);
            // The wallet line appears only when part of the payment came from the account balance.
            if (order.getAccountAmount() > 0) {
                wallet.setVisibility(View.VISIBLE);
                wallet.setText(df.format(order.getAccountAmount()) + "" + ")");
            } else {
                wallet.setVisibility(View.GONE);
            }

            TextView buyerMessage = (TextView) findViewById(R.id.activity_order_detail_buyer_message_tv);
            if (StringUtil.isEmpty(order.getBuyerMessage())) {
                buyerMessage.setVisibility(View.GONE);
            } else {
                buyerMessage.setVisibility(View.VISIBLE);
                buyerMessage.setText(order.getBuyerMessage() + "");
            }

        }
    }

    private void initIdCardView() {
        if (order != null) {
            LinearLayout idCardLayout = (LinearLayout) findViewById(R.id.activity_order_detail_receiver_idcard_ll);
            TextView realName = (TextView) findViewById(R.id.activity_order_detail_receiver_idcard_name_tv);
            TextView idCardNo = (TextView) findViewById(R.id.activity_order_detail_receiver_idcard_tv);

            // The identity block appears only when the order carries a card number; the name falls
            // back to a default text.
            if (!StringUtil.isEmpty(order.getCardNo())) {
                idCardLayout.setVisibility(View.VISIBLE);
                StringUtil.setTextWithDefault(idCardNo, order.getCardNo(), "");//身份信息
                StringUtil.setTextWithDefault(realName, order.getRealName(), "");//真实姓名
            } else {
                idCardLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initCancelView() {
        RelativeLayout cancelLayout = (RelativeLayout) findViewById(R.id.activity_order_detail_cancel_rl);
        int state = order.getOrderStatus();
        // The cancel reason appears only when the order is at status 2 and has a remark.
        if (!StringUtil.isEmpty(order.getCancleRemark()) && state == 2) {
            TextView cancelNotice = (TextView) findViewById(R.id.activity_order_detail_cancel_notice_tv);
            TextView cancelDetail = (TextView) findViewById(R.id.activity_order_detail_cancel_detail_tv);
            cancelLayout.setVisibility(View.VISIBLE);
            cancelNotice.setText("商家取消了您的订单");
            cancelDetail.setText(order.getCancleRemark() + "");
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
    }

    private void initExpressView() {
        if (order != null) {
            String orderExpressName = order.getExpressName();
            TextView expressNameText = (TextView) findViewById(R.id.activity_order_detail_express_from_tv);
            if (!StringUtil.isEmpty(orderExpressName)) {
                expressNameText.setVisibility(View.VISIBLE);
                expressNameText.setText(StringUtil.getColoredTextFrom(orderExpressName + "", "", 5));
            } else {
                expressNameText.setVisibility(View.GONE);
            }
            String expressNo = order.getExpressNo();
            TextView expressNoText = (TextView) findViewById(R.id.activity_order_detail_express_num_tv);
            if (!StringUtil.isEmpty(expressNo)) {
                expressNoText.setVisibility(View.VISIBLE);
                expressNoText.setText(StringUtil.getColoredTextFrom(expressNo + "", "", 5));
            } else {
                expressNoText.setVisibility(View.GONE);
            }

            // The border under the express lines is hidden only when both carrier name and number
            // are missing.
            if (StringUtil.isEmpty(orderExpressName) && StringUtil.isEmpty(expressNo)) {
                findViewById(R.id.activity_order_detail_message_border_view).setVisibility(View.GONE);
            } else {
                findViewById(R.id.activity_order_detail_message_border_view).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.activity_order_detail_cancel_tv:
                if (!fastClickAvoider.isFastClick()) {
                    // If the countdown has already run out, tapping cancel shows the timeout
                    // dialog rather than sending a cancel request for an order that is already
                    // cancelled.
                    if (!StringUtil.isEmpty(order.getEndPayTime()) && payTimeOut) {
                        showPayTimeOutDialog("支付超时，订单已取消。", false);
                    } else {
                        //订单取消
                        showCancelDialog();
                    }
                }
                break;
            case R.id.activity_order_detail_action_tv:
                // Same priority as initActionButton. Paying first checks for timeout, then sets
                // the isDetailToPay preference and opens PayActivity with the order.
                if (showCancelAction) {
                    if (!StringUtil.isEmpty(order.getEndPayTime()) && payTimeOut) {
                        showPayTimeOutDialog("支付期限过了，下次要早点哦。", false);
                    } else {
                        MobclickAgent.onEvent(this, "memberPayNowEvent");
                        //设置详情页调起支付
                        PreferencesUtil.putInt(this, "isDetailToPay", 1);
                        Intent intent = new Intent();
                        intent.putExtra("model_order", order);
                        intent.setClass(this, PayActivity.class);
                        this.startActivity(intent, false);
                    }
                } else if (showRefundAction) {
                    MobclickAgent.onEvent(this, "memberApplyRefundEvent");
                    RefundNavigator.startWithOrder(OrderDetailActivity.this, 1, order);
                } else if (showRejectAction) {
                    // Reject opens item selection for a result; onActivityResult reloads the order
                    // when result code 1 or 9 comes back.
                    Intent intent = new Intent(this, RefundGoodsSelectionActivity.class);
                    intent.putExtra("model_order", order);
                    startActivityForResult(intent, 0, false);
                }
                break;
            case R.id.order_detail_confirm_receive_tv:
                confirmReceiveShower.showConfirmReceive(order);
                break;
            case R.id.order_detail_check_code_tv:
                CheckCodeShower checkCodeShower = new CheckCodeShower(this);
                checkCodeShower.showCheckCode(order);
                break;
            case R.id.activity_order_detail_logistics_rl:
                MobclickAgent.onEvent(this, "memberWatchLogisticsEvent");
                startLogisticsActivity(order.getTid());
                break;
            case R.id.activity_order_detail_refund_ll:
                Intent toRefundDetails = new Intent(this, RefundOrderDetailActivity.class);
                toRefundDetails.putExtra("money_id", order.getMoneyId());
                startActivityForResult(toRefundDetails, 0, false);
                break;
            case R.id.activity_order_detail_fail_pay_action_tv:
                RefundNavigator.startWithMoneyId(this, 4, order.getMoneyId(), false);
                break;
            case R.id.activity_order_detail_reject_ll:
                Intent toRejectDetails = new Intent(this, RefundGoodsOrderDetailsActivity.class);
                toRejectDetails.putExtra("return_goods_id", order.getGoodsId());
                startActivityForResult(toRejectDetails, 0, false);
                break;
            case R.id.activity_order_detail_get_coupon_text_ll:
                // Toggles the remaining coupons and flips the arrow, then scrolls by the list
                // height plus 15 dp after 200 ms so the list is in view after it is measured.
                if (couponElv.getVisibility() == View.VISIBLE) {
                    couponElv.setVisibility(View.GONE);
                    couponTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                } else {
                    couponElv.setVisibility(View.VISIBLE);
                    couponTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderDetailSv.scrollBy(0, couponElv.getMeasuredHeight() + DimensUtil.dpToPx(OrderDetailActivity.this, 15f));
                    }
                }, 200);
                break;
            case R.id.off_line_goods_store_phone_tv:
                callOffLineStore(order.getStoreTelephone());
                break;
            case R.id.off_line_goods_address_location_iv:
                // The store's address, name and coordinates go to the map screen in a
                // SubbranchInfoModel.
                SubbranchInfoModel subbranch = new SubbranchInfoModel();
                subbranch.setAddress(order.getStoreAddress());
                subbranch.setStoreName(order.getTmallShopName());
                subbranch.setLat(order.getLatitude());
                subbranch.setLng(order.getLongitude());

                Intent intent = new Intent();
                intent.setClass(this, SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", subbranch);
                intent.putExtras(bundle);
                startActivity(intent, false);
                break;

            default:
                break;
        }

    }

    private CallConfirmDialog confirmDialog;

    /**
     * An empty phone does nothing. The dialog is built on first use and reused; "keep" dials and
     * "confirm" closes.
     */
    private void callOffLineStore(final String phone) {
        if (!StringUtil.isEmpty(phone)) {
            if (confirmDialog == null) {
                confirmDialog = new CallConfirmDialog(this);
                confirmDialog.setCustomTitle(phone + "");
                confirmDialog.setKeepListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(phone + ""));
                        startActivity(intent);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.setConfirmListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
            confirmDialog.show();
        }

    }


    /**
     * Nothing is sent when not logged in. On success it broadcasts codes 0 and 3, reloads through
     * initData, which reads the intent extras, not the current order, and opens
     * EvaluatsCenterActivity.
     */
    private void confirmReceive(String orderId) {
        if (AppSession.isLoggedIn()) {
            EasySupportApi.getInstance().submitOrderConfirmReceipt(AppSession.customer.getCustomerId() + "", orderId, new RequestCallback(OrderDetailActivity.this, true) {
                @Override
                public void onError(int errorCode) {
                }

                @Override
                public void onResult(ApiResult result) throws Exception {
                    ToastUtil.showToast(OrderDetailActivity.this, "确认收货成功");
                    OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 0);
                    OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 3);
                    initData();
                    OrderDetailActivity.this.startActivity(new Intent(OrderDetailActivity.this, EvaluatsCenterActivity.class), false);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 9 and 1 from child screens reload the order; any other code leaves it as
        // shown.
        if (resultCode == 9) {
            refreshOrderDetail();
        } else if (resultCode == 1) {
            refreshOrderDetail();
        }
    }

    private void startLogisticsActivity(String orderId) {
        Intent intent = new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("order_id", orderId);
        this.startActivity(intent, false);
    }

    private ConfirmDialog cancelOrderDialog;

    /**
     * The dialog is built once at five sixths of the screen width, e.g. 900 px on a 1080 px
     * screen, and reused. The left button only closes it; the right sends the cancel request, and
     * cancelOrderCallBack closes it.
     */
    private void showCancelDialog() {
        if (cancelOrderDialog == null) {
            int cancleDialogWidth = DimensUtil.getScreenWidth(this) * 5 / 6;
            cancelOrderDialog = new ConfirmDialog(this, cancleDialogWidth);
            TextView title = cancelOrderDialog.getTitleView();
            final TextView leftBt = cancelOrderDialog.getLeftButton();
            final TextView rightBt = cancelOrderDialog.getRightButton();
            title.setText("");

            OnClickListener clickListener = new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v == leftBt) {
                        MobclickAgent.onEvent(OrderDetailActivity.this, "memberCancelOrdeCancalEvent");
                        cancelOrderDialog.dismiss();
                    } else if (v == rightBt) {
                        int customerId = AppSession.customer.getCustomerId();
                        String orderId = order.getTid();
                        MobclickAgent.onEvent(OrderDetailActivity.this, "memberCancelOrderSureEvent");
                        EasySupportApi.getInstance().submitCancleOrder(customerId, orderId, cancelOrderCallBack);
                    }
                }
            };
            cancelOrderDialog.setLeftButtonListener(clickListener);
            cancelOrderDialog.setRightButtonListener(clickListener);
        }
        cancelOrderDialog.show();

    }

    /**
     * Both a successful cancel and an order-timeout error end in the same local state: status 2,
     * broadcasts 0 and 1, and a full re-render. Other errors leave the dialog open and the order
     * unchanged.
     */
    private final RequestCallback cancelOrderCallBack = new RequestCallback(OrderDetailActivity.this, true) {

        @Override
        public void onError(ApiResult result) {
            if (result.isOrderTimeout()) {
                cancelOrderDialog.dismiss();
                OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 0);
                OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 1);
                order.setOrderStatus(2);
                order.setStatus("");
                prepareData();
                setDataToView();
            }
        }

        @Override
        public void onError(int errorCode) {
        }

        @Override
        public void onResult(ApiResult result) {
            cancelOrderDialog.dismiss();
            ToastUtil.showToast(OrderDetailActivity.this, "订单取消成功");
            OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 0);
            OrderBroadcaster.sendOrderChanged(OrderDetailActivity.this, 1);
            order.setOrderStatus(2);
            order.setStatus("");
            prepareData();
            setDataToView();
        }

    };
}
