/*
 * Resets a password with an SMS code. The code button checks the mobile number and requests a
 * code, then stores the code the server returns together with the number it was sent to. Submit
 * needs that same number and a matching typed code before it sends the encrypted new password.
 * Those two stored fields are the only state shared between the taps, so submit is refused until a
 * code request has succeeded.
 */
package app.zalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15630.R;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;
import com.u1city.module.common.ApiResult;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.util.EncryptUtils;
import com.u1city.module.util.StringUtils;
import com.u1city.module.util.ToastUtils;

/**
 * Resets the password of a mobile number after a verify code.
 */
public class ForgetPwdActivity extends RealBaseActivity implements View.OnClickListener {

    private static final int TYPE_FORGET_PWD = 2;// 验证码类型：找回密码
    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    private String verifyCode;// the code sent to codeMobile
    /**
     * Set together with verifyCode, and only in the success callback, so a code stays tied to the
     * number it was sent to.
     */
    private String codeMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_forget_pwd, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("找回密码");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        findViewById(R.id.bt_get_code).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        phoneEt = (EditText) findViewById(R.id.et_phone);
        codeEt = (EditText) findViewById(R.id.et_code);
        passwordEt = (EditText) findViewById(R.id.et_password);
    }

    @Override
    public void onClick(View v) {
        // Read once for every button, so both the code request and submit see the same trimmed
        // number.
        final String phone = phoneEt.getText().toString().trim();
        String businessId = getString(R.string.BUSINESS_ID);
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.bt_get_code:
                if (!StringUtils.isMobileNo(phone)) {
                    ToastUtils.showTip(this, "手机号码不正确");
                    // Returning here skips the request, and any earlier stored code and number
                    // stay as they were.
                    return;
                }
                EasySupportApi.getInstance().getVerifyCode(phone, TYPE_FORGET_PWD, businessId, AppSession.getDeviceId(), new RequestCallback(this, true) {
                    @Override
                    public void onResult(ApiResult result) throws Exception {
                        verifyCode = result.getValue("verifyCode");
                        codeMobile = phone;
                        ToastUtils.show(ForgetPwdActivity.this, "验证码已发送");
                    }
                });
                break;
            case R.id.bt_submit:
                String password = passwordEt.getText().toString().trim();
                // Example: a code is requested for one number, then the field is changed to
                // another. phone no longer equals codeMobile, so the tip shows even though the
                // typed code is right.
                if (StringUtils.isEmpty(verifyCode) || !phone.equals(codeMobile)
                        || !verifyCode.equals(codeEt.getText().toString().trim())) {
                    ToastUtils.showTip(this, "验证码错误");
                    return;
                }
                if (StringUtils.isBlank(password)) {
                    ToastUtils.showTip(this, "请输入密码");
                    return;
                }
                // Only the encrypted password goes with this call, together with the number,
                // business id and device id; the verify code is not sent.
                EasySupportApi.getInstance().getMobileUpatePwd(phone, EncryptUtils.encrypt(password), businessId, AppSession.getDeviceId(),
                        new RequestCallback(this, true) {
                    @Override
                    public void onResult(ApiResult result) throws Exception {
                        ToastUtils.show(ForgetPwdActivity.this, "密码修改成功");
                        finishAnimation();
                    }
                });
                break;
            default:
                break;
        }
    }
}
