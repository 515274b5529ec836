/*
 * Sets a new password for the phone number passed in the "PHONENUM" extra, as the last step of the
 * forgot-password flow. xUtils injects the layout, the two inputs and the click handlers in
 * onCreate. Submit checks that the new password is filled, matches its confirmation and has at
 * least 6 characters. It then calls ServerDao.CustomSearchPassword with a ResetPasswordListener
 * bound to this screen.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.activity_forget_password_reset_password)
public class ForgetPassword_ResetPasswordActivity extends Activity {

	/*
	 * 新密码输入框
	 */
	@ViewInject(R.id.reset_password_new_edittext)
	private EditText newPasswordInput;
	/*
	 * 确认密码输入框
	 */
	@ViewInject(R.id.reset_password_confirm_edittext)
	private EditText confirmPasswordInput;

	private ServerDao serverDao;

	private String phoneNumber;

	@OnClick(R.id.layout_topbar_backbtn)
	private void backBtnOnclick(View v) {
		this.finish();
	}

	@OnClick(R.id.reset_password_btn)
	private void submitBtnOnclick(View v) {
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();
		// The checks run in this order, so "abc" with "abd" reports a mismatch before any length
		// problem, while "abc" with "abc" reports too short.
		if (!TextUtils.isEmpty(newPassword)) {
			if (newPassword.equals(confirmPassword)) {
				if (newPassword.length() >= 6) {
					serverDao.CustomSearchPassword(phoneNumber, newPassword,
							new ResetPasswordListener(
									ForgetPassword_ResetPasswordActivity.this));
				} else {
					Toast.makeText(ForgetPassword_ResetPasswordActivity.this,
							"新密码不能少于6位！", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(ForgetPassword_ResetPasswordActivity.this,
						"两次密码不一致！", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(ForgetPassword_ResetPasswordActivity.this,
					"请输入新密码！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕竖向
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Sets the content view from @ContentView and fills the @ViewInject fields; this must run
		// before any click handler reads the inputs.
		ViewUtils.inject(this);
		this.serverDao = new ServerDao(this, false);
		// Null if the starting intent carried no "PHONENUM" extra.
		phoneNumber = getIntent().getStringExtra("PHONENUM");

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.serverDao.setExit(true);
	}

}
