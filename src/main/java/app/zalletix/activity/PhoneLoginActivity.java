/*
 * Lets a user sign in with a phone number and password. initView wires the back, login and
 * forgot-password controls and the two eye icons that toggle password masking. A login tap trims
 * and checks both fields, disables the button and calls verificationPhone, which sends the
 * encrypted password with the store's business id and device id. On a success status it saves
 * session and store settings from the response and then hands over to the Taobao authorization
 * step. A failure status, a network error or a failed authorization re-enables the login button so
 * the user can try again.
 */
package app.zalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.laidianyi.common.TBaoAuthUtil;
import com.android.laidianyi.common.im.ImLoginHelper;
import com.android.zalletix.easysupport.EasySupportApi;
import com.android.laidianyi.util.PasswordTextWatcher;
import com.android.laidianyi.util.StoreSettings;
import com.android.volley.VolleyError;
import com.u1city.module.common.DebugLog;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.common.ResponseAnalysis;
import com.u1city.module.util.EncryptUtils;
import com.u1city.module.util.StringUtils;
import com.u1city.module.util.ToastUtils;

import org.json.JSONObject;

/**
 * 手机登录界面
 */
public class PhoneLoginActivity extends RealBaseActivity implements View.OnClickListener {
    private Button loginBtn;// 登录按钮
    private EditText phoneEt;// 手机号
    private EditText passwordEt;// 密码
    /**
     * Only one of the two eye icons is visible at a time; onClick swaps them along with the
     * field's input type.
     */
    private ImageView showPasswordIv;// 显示密码
    private ImageView blankPasswordIv;// 隐藏密码
    private TextView forgetPasswordTv;// 忘记密码
    private TextView titleTv;// 标题
    private ImageButton backIbt;// 返回键

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_phone_login, R.layout.title_default2);
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        titleTv.setText("登录");
        backIbt = (ImageButton) findViewById(R.id.ibt_back);
        backIbt.setOnClickListener(this);
        loginBtn = (Button) findViewById(R.id.bt_login);
        loginBtn.setOnClickListener(this);
        forgetPasswordTv = (TextView) findViewById(R.id.tv_forget_password);
        forgetPasswordTv.setOnClickListener(this);
        phoneEt = (EditText) findViewById(R.id.et_phone);
        passwordEt = (EditText) findViewById(R.id.et_password);
        showPasswordIv = (ImageView) findViewById(R.id.show_password);
        showPasswordIv.setOnClickListener(this);
        blankPasswordIv = (ImageView) findViewById(R.id.blank_password);
        blankPasswordIv.setOnClickListener(this);
        // 密码输入框的监听事件
        passwordEt.addTextChangedListener(new PasswordTextWatcher(passwordEt, this));
    }

    @Override
    public void initData() {
        // Set before super.initData runs.
        setFirstLoading(false);
        super.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            case R.id.bt_login:
                // Both values are trimmed, so a password made only of spaces counts as blank and
                // leading or trailing spaces are dropped before encryption.
                String phone = phoneEt.getText().toString().trim();
                String password = passwordEt.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ToastUtils.showTip(this, "手机号码不能为空");
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    ToastUtils.showTip(this, "请输入密码");
                    return;
                }
                // Phone is already non-blank here, so the format check decides: a valid number
                // disables the button against repeat taps and starts the request.
                if (StringUtils.isEmpty(phone) || StringUtils.isMobileNo(phone)) {
                    loginBtn.setEnabled(false);
                    startLoading();
                    verificationPhone(phone, password);
                } else {
                    ToastUtils.showTip(this, "手机号码不正确");
                    return;
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(PhoneLoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.show_password:
                // The field switches to visible text. The blank_password icon takes over so the
                // next tap hides the text again.
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                blankPasswordIv.setVisibility(View.VISIBLE);
                showPasswordIv.setVisibility(View.GONE);
                // Moves the cursor to the end after the input type change; it uses the trimmed
                // length, so with trailing spaces the cursor stops before them.
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            case R.id.blank_password:
                // The field switches back to masked text.
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                showPasswordIv.setVisibility(View.VISIBLE);
                blankPasswordIv.setVisibility(View.GONE);
                passwordEt.setSelection(passwordEt.getText().toString().trim().length());
                break;
            default:
                break;
        }
    }

    /**
     * 检查是否有用户信息
     *
     * @param Mobile
     * @param password
     */
    private void verificationPhone(String Mobile, String password) {
        // The store's business id comes from string resources.
        String businessId = getString(R.string.BUSINESS_ID);// 商城ID
        String deviceId = AppSession.getDeviceId();
        // The password goes to the login request only in its EncryptUtils form.
        EasySupportApi.getInstance().getMobileLogin("", Mobile, 1, EncryptUtils.encrypt(password), businessId, deviceId, new RequestCallback(PhoneLoginActivity.this) {

            @Override
            public void onSuccess(JSONObject response) {
                ResponseAnalysis bt = new ResponseAnalysis(response);
                // A failure status shows a fixed wrong-account message rather than the server's
                // text.
                if (bt.isFailure()) {
                    ToastUtils.showMessage(PhoneLoginActivity.this, "账号或者密码错误");
                    loginBtn.setEnabled(true);
                } else if (bt.isSuccess()) {
                    // The settings are saved in order, and an exception from any read skips the
                    // remaining saves; authorization below still starts because it sits outside
                    // the try.
                    try {
                        AppSession.setHtml5Url(bt.getString("html5Url"));
                        ImLoginHelper.loginIm(bt);

                        StoreSettings.saveStoreId(PhoneLoginActivity.this, bt.getInt("storeId"));
                        StoreSettings.saveBusinessMobile(PhoneLoginActivity.this, bt.getString("businessMobile"));
                        StoreSettings.saveIsNewHome(bt.getInt("isNewHome"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 淘宝授权
                    TBaoAuthUtil.startTBaoAuth(PhoneLoginActivity.this, new TBaoAuthUtil.TAuthCallBack() {

                        @Override
                        public void onSucess(int customerId) {
                            TBaoAuthUtil.handleAuthResult(customerId, PhoneLoginActivity.this, 0);
                        }

                        @Override
                        public void onFailure() {

                            loginBtn.setEnabled(true);
                        }
                    }, " ", response, Mobile, password, false, "", "");
                }
                // Logs every response body, whatever its status.
                DebugLog.e("PhoneLoginActivity", response.toString());
            }

            @Override
            public void onFailure(VolleyError e) {
                DebugLog.e("PhoneLoginActivity", "getMobileLoginError");
                // Re-enabled here so a network error leaves the form usable.
                loginBtn.setEnabled(true);
                ToastUtils.showRequestFailed(PhoneLoginActivity.this);
            }
        });
    }
}
