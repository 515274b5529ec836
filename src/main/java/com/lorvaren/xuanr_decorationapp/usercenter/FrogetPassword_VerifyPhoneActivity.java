/*
 * First step of the forgot-password flow: the user enters a mobile number, requests a code, then
 * types it. Requesting a code checks the number with PhoneUtils, locks the phone field, starts the
 * countdown timer and runs a SendCodeTask on a new thread. Submitting needs two matches: the typed
 * code must equal verifyCode, and the number stored under that code in codeMap must equal the
 * current phone text. The reset screen then gets the number as "PHONENUM", and this screen
 * finishes.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.PhoneUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;
import java.util.Map;

@ContentView(R.layout.activity_froget_password_verify_phone)
public class FrogetPassword_VerifyPhoneActivity extends Activity {

	/*
	 * 手机号输入框
	 */
	@ViewInject(R.id.forget_password_phone_edittext)
	EditText phoneInput;
	/*
	 * 验证码输入框
	 */
	@ViewInject(R.id.forget_password_authcode_edittext)
	private EditText codeInput;
	/*
	 * 获取验证码按钮
	 */
	@ViewInject(R.id.forget_password_code_btn)
	Button verifyButton;
	/*
	 * 倒计时类对象
	 */
	private ForgetPasswordCodeTimer countDownTimer;
	/**
	 * Package-private, like codeMap and phoneValue. This class only reads verifyCode, and codeMap
	 * starts empty in onCreate.
	 */
	String verifyCode;
	Map codeMap;

	String phoneValue;

	/*
	 * 返回按钮点击事件使activity销毁
	 */
	@OnClick(R.id.layout_topbar_backbtn)
	private void backBtnOnclick(View v) {
		this.finish();
	}

	/*
	 * 下一步按钮点击事件跳转到重置密码界面
	 */
	@OnClick(R.id.reset_password_btn)
	private void submitBtnOnclick(View v) {
		if (codeInput.getText().toString().equals(verifyCode)
				&& !TextUtils.isEmpty(verifyCode)) {
			String phone = (String) codeMap.get(verifyCode); // 获取验证码对应的手机号
			String phoneinput = this.phoneInput.getText().toString();
			if (phone.equals(phoneinput)) { // 验证码正确

				Intent intent = new Intent(
						FrogetPassword_VerifyPhoneActivity.this,
						ForgetPassword_ResetPasswordActivity.class);
				// Passes the number captured when the code was requested; the phone field has been
				// disabled since then.
				intent.putExtra("PHONENUM", phoneValue);
				FrogetPassword_VerifyPhoneActivity.this.startActivity(intent);
				FrogetPassword_VerifyPhoneActivity.this.finish();

			} else {
				Toast.makeText(FrogetPassword_VerifyPhoneActivity.this,
						"请重新获取验证码！", Toast.LENGTH_SHORT).show();
			}

		} else
			Toast.makeText(FrogetPassword_VerifyPhoneActivity.this, "验证码错误",
					Toast.LENGTH_SHORT).show();

	}

	/**
	 * 获取验证码按钮的点击事件
	 */
	@OnClick(R.id.forget_password_code_btn)
	private void verificationBtnOnclick(View v) {
		phoneValue = phoneInput.getText().toString();
		if (PhoneUtils.isMobileNumber(phoneValue)) {
			// Disabled so the number cannot be edited after a code is requested for it.
			phoneInput.setEnabled(false);
			// 启动计时器
			countDownTimer.start();
			new Thread(new SendCodeTask(
					FrogetPassword_VerifyPhoneActivity.this)).start();
		} else
			Toast.makeText(FrogetPassword_VerifyPhoneActivity.this, "请输入有效手机号码！",
					Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ViewUtils.inject(this);
		countDownTimer = new ForgetPasswordCodeTimer(
				FrogetPassword_VerifyPhoneActivity.this, 6 * 10000, 1 * 1000);
		codeMap = new HashMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown when the screen is destroyed.
		countDownTimer.cancel();
	}

}
