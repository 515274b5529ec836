/*
 * Lets a signed-in user change their password. The submit button checks the three inputs in order:
 * all filled, new password at least 6 characters, new password equal to its confirmation. Only
 * when all pass does it call ServerDao.CustomModify with the stored user id, session, old and new
 * password, and a ChangePasswordListener bound to this screen. Each failed check shows one toast
 * and stops. Without a stored session, the shared loginIntent is pointed at LoginActivity and
 * started instead.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.Map;

public class Changepassword extends Activity implements View.OnClickListener {
	// 返回按钮
	private View backButton;
	// 修改密码按钮
	private View submitButton;
	// 旧密码输入框
	private EditText oldPasswordInput;
	// 新密码输入框
	private EditText newPasswordInput;
	// 确认密码输入框
	private EditText confirmPasswordInput;
	private EditText extraInput;
	// 意图
	private Intent loginIntent;
	// http交互类
	private ServerDao serverDao;
	private void initViews() {
		backButton = this.findViewById(R.id.layout_topbar_backbtn);/* 返回按钮 */
		submitButton = this.findViewById(R.id.change_password_btn);/* 更改密码按钮 */
		oldPasswordInput = (EditText) this.findViewById(R.id.change_password_old_edittext); /* 旧密码输入框 */
		newPasswordInput = (EditText) this.findViewById(R.id.change_password_new_edittext);/* 新密码输入框 */
		confirmPasswordInput = (EditText) this.findViewById(R.id.change_password_confirm_edittext);/* 再次确认密码输入框 */
		extraInput = (EditText) this.findViewById(R.id.change_password2);
	}

	// 修改密码
	private void changePassword(String oldPassword, String newPassword) {

		Map accessToken = AccessTokenKeeper
				.readAccessToken(getApplicationContext());
		// Read fresh from AccessTokenKeeper on every submit. An empty or missing session sends the
		// user to the login screen rather than calling the server.
		String cid = (String) accessToken.get("SESSION");
		if (!TextUtils.isEmpty(cid)) {
			String uid = (String) accessToken.get("USERID");
			serverDao.CustomModify(uid, oldPassword, newPassword, cid,
					new ChangePasswordListener(Changepassword.this));
		} else {
			// 未登录，返回登录界面
			loginIntent.setClass(Changepassword.this, LoginActivity.class);
			this.startActivity(loginIntent);
		}
	}

	private void bindListeners() {
		this.backButton.setOnClickListener(this);
		this.submitButton.setOnClickListener(this);
	}

	/*
	 * 点击按钮实现的功能
	 */
	@Override
	public void onClick(View v) {
		// bindListeners binds only the back and submit buttons, so any other id falls through to
		// default.
		switch (v.getId()) {
		case R.id.layout_topbar_backbtn:
			this.finish();
			break;
		case R.id.change_password_btn:
			String oldPassword = this.oldPasswordInput.getText().toString();
			String newPassword = this.newPasswordInput.getText().toString();
			String confirmPassword = this.confirmPasswordInput.getText()
					.toString();
			if (!TextUtils.isEmpty(oldPassword)
					&& !TextUtils.isEmpty(newPassword)
					&& !TextUtils.isEmpty(confirmPassword)) {
				// The length check runs before the match check. New "12345" with confirmation
				// "12345" gets the too-short toast, while "123456" with "123457" gets the mismatch
				// toast.
				if (newPassword.length() >= 6) {
					if (newPassword.equals(confirmPassword)) {
						changePassword(oldPassword, newPassword);
					} else {
						Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(this, "新密码不能少于6位", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 屏幕竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.activity_change_password);
		serverDao = new ServerDao(this, false);
		// Registers this screen in the app-wide ExitApplication instance.
		ExitApplication.getInstance().addActivity(this);
		// Created before any click can reach changePassword, which reuses it for the login
		// redirect.
		this.loginIntent = new Intent();
		// initViews must run before bindListeners, because bindListeners dereferences the views
		// that initViews finds.
		this.initViews();
		this.bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the DAO's exit flag when the screen is destroyed.
		this.serverDao.setExit(true);
	}

}
