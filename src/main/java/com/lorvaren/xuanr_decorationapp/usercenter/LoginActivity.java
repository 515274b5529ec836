/*
 * Signs the user in, either with account and password or through QQ or WeChat using ShareSDK, and
 * opens registration or password recovery. Password login calls ServerDao.UserLogin. Platform
 * login first asks the platform for the user's profile, then onComplete calls
 * ServerDao.UserReg_QQ_WX with the platform user id, name and loginType. Both server calls use the
 * same LoginRequestListener built with this activity. Platform callbacks are posted through
 * UIHandler as message codes, which handleMessage turns into toasts or a dialog cancel.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * 登陆类，实现普通登陆以及QQ、微信平台登陆
 */
@ContentView(R.layout.activity_login)
public class LoginActivity extends Activity implements Handler.Callback,
		PlatformActionListener {
	// 是否可见
	private boolean isActive = true;
	// 登录方式分别有普通登录，qq以及微信登录
	// 普通登陆0，qq登录1，微信登录2
	String loginType = "0";
	// 登录意图
	Intent loginIntent;
	// 登陆提示框
	private AlertDialog loadingDialog;
	Handler handler = new LoginHandler(this);
	// http
	private ServerDao serverDao;
	// 用户名输入框
	@ViewInject(R.id.login_username_edittext)
	private EditText accountInput;
	// 密码输入框
	@ViewInject(R.id.login_password_edittext)
	EditText passwordInput;
	// 用户User ID
	String userId;

	@OnClick(R.id.layout_topbar_backbtn)
	private void backbtnOnClick(View v) {
		this.finish();
	}

	@OnClick(R.id.forgetpassword_btn)
	private void forgetpwdbtnOnClick(View v) {

		loginIntent.setClass(LoginActivity.this,
				FrogetPassword_VerifyPhoneActivity.class);
		LoginActivity.this.startActivity(loginIntent);
	}

	/*
	 * 登陆按钮点击事件
	 */
	@OnClick(R.id.login_btn)
	private void loginOnClick(View v) {
		// Reset to "0" because an earlier QQ or WeChat attempt may have left "1" or "2" in
		// loginType.
		this.loginType = "0";
		userId = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
			serverDao.UserLogin(userId, password, requestListener);
		} else {
			Toast.makeText(LoginActivity.this, "不能为空", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/*
	 * 微信登陆按钮点击事件
	 */
	@OnClick(R.id.wechat_login_btn)
	private void wechatLoginOnClick(View v) {
		AnimationUtils.loadAnimation(LoginActivity.this,
				R.anim.pop_hide);
		// Set before loginWithPlatform so that onComplete sends the right type: "1" for QQ, "2"
		// for WeChat.
		this.loginType = "2";
		Platform plat = new Wechat(this);
		this.loginWithPlatform(plat); // 进入登陆界面
		this.showLoadingDialog("登录跳转中...");
	}

	/*
	 * qq登陆按钮点击事件
	 */
	@OnClick(R.id.qq_login_btn)
	private void qqLoginOnClick(View v) {
		AnimationUtils.loadAnimation(LoginActivity.this,
				R.anim.pop_hide);
		this.loginType = "1";
		Platform plat = new QQ(this);
		this.loginWithPlatform(plat); // 进入登陆界面
		this.showLoadingDialog("登录跳转中...");
	}

	/*
	 * 注册按钮点击事件
	 */
	@OnClick(R.id.register_btn)
	private void registerOnClick(View v) {
		loginIntent.setClass(LoginActivity.this, RegisterActivity.class);
		// Request code 2 is the one onActivityResult checks for the registration result.
		this.startActivityForResult(loginIntent, 2);
	}

	// 平台登陆
	// 平台登陆分别有，QQ登陆，微信登陆
	private void loginWithPlatform(Platform plat) {
		// If the platform already holds a valid authorization with a user id, only message 1 is
		// posted, which handleMessage shows as the R.string.logining toast. Otherwise this
		// activity becomes the action listener, and showUser(null) fetches the profile, ending in
		// onComplete, onError or onCancel.
		if (plat.isValid() && !TextUtils.isEmpty(plat.getDb().getUserId())) {
			UIHandler.sendEmptyMessage(1, this);
		} else {
			plat.setPlatformActionListener(this);
			plat.showUser(null);
		}
	}

	// 显示登录等待对话框
	private void showLoadingDialog(String tipMsg) {
		// The dialog is shown first and the custom layout is then set on its window, replacing the
		// default dialog content. Case 3 of handleMessage is the only place in this class that
		// cancels it.
		this.loadingDialog = new AlertDialog.Builder(this).create();
		this.loadingDialog.show();

		Window window = this.loadingDialog.getWindow();
		window.setContentView(R.layout.layout_loading_dialog);

		TextView tipText = (TextView) window.findViewById(R.id.loading_text);
		if (tipText != null) {
			tipText.setText(tipMsg);
		}
	}

	/*
	 * 用户登录监听类
	 */
	private RequestListener requestListener = new LoginRequestListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ViewUtils.inject(this);
		// http请求交互
		serverDao = new ServerDao(this, false);
		// 配置分享sdk
		ShareSDK.initSDK(this);
		// Reused for the forgot-password and register screens; onActivityResult replaces it with a
		// broadcast intent.
		loginIntent = new Intent();
	}
	

	/*
	 * onDestroy activity销毁方法
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);
		this.serverDao.setExit(true);
		this.isActive = false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message codes: 1 means already authorized, 3 cancelled, 4 error with the Throwable in
		// obj, and 5 profile received with the server call started.
		Log.i("INFO", "msg.what" + msg.what);
		switch (msg.what) {
		case 1: {
			Toast.makeText(LoginActivity.this, R.string.logining, Toast.LENGTH_SHORT).show();
		}
			break;
		case 3: {
			// 隐藏登录等待对话框
			Toast.makeText(LoginActivity.this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
			this.loadingDialog.cancel();
		}
			break;
		case 4: {
			String expName = msg.obj.getClass().getSimpleName();
			String des="";
			// The text is picked by the exception's simple class name; any other error shows the
			// R.string.auth_error toast.
			if ("WechatClientNotExistException".equals(expName) || "WechatTimelineNotSupportedException".equals(expName)) {
				des = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
			} else if ("QQClientNotExistException".equals(expName)) {
				des = "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用！";
			} else {
				Toast.makeText(LoginActivity.this, R.string.auth_error, Toast.LENGTH_SHORT).show();
			}
			Toast.makeText(LoginActivity.this, des, Toast.LENGTH_SHORT).show();
		}
			break;
		case 5: {
			Toast.makeText(LoginActivity.this, R.string.authorizing, Toast.LENGTH_SHORT).show();
		}
			break;
		default:
			break;
		}
		return false;
	}

	// 三方登录回调处理

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> hashMap) {
		// Only the user-info action triggers the server call. userId is overwritten with the
		// platform user id before UserReg_QQ_WX.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(5, LoginActivity.this);// 正在授权
			userId = plat.getDb().getUserId();
			serverDao.UserReg_QQ_WX(userId, plat.getDb().getUserName(),
					loginType, requestListener);
		}
		Log.i("INFO", "" + hashMap);
		Log.i("INFO", "------User Name ---------"	+ plat.getDb().getUserName());
		Log.i("INFO", "------User ID ---------"	+ plat.getDb().getUserId());
		Log.i("INFO", "------User USerICon ---------" + plat.getDb().getUserIcon());
		// Runs after every completion, whatever the action, once the profile fields have been read
		// and logged.
		plat.removeAccount();
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// For the user-info action, a code 4 message is posted here and another one below, each
		// carrying the Throwable. The second one also holds 2 in arg1 and the action in arg2.
		if (action == Platform.ACTION_USER_INFOR) {
			Message msg = new Message();
			msg.what = 4;
			msg.obj = t;
			UIHandler.sendMessage(msg, LoginActivity.this);
		}
		t.printStackTrace();
		Message msg = new Message();
		msg.what = 4;
		msg.arg1 = 2;
		msg.arg2 = action;
		msg.obj = t;
		UIHandler.sendMessage(msg, LoginActivity.this);
		plat.removeAccount();
	}

	@Override
	public void onCancel(Platform plat, int action) {
		// Other actions are ignored; code 3 makes handleMessage show a cancel toast and cancel the
		// loading dialog.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(3, LoginActivity.this);
		}

	}

	// 接收跳转页面返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from registration sends the "loginsuccess" broadcast with isSuccess
		// "true" and finishes this screen; any other result leaves it open.
		if (requestCode == 2) {
			// 注册成功后广播登录成功并关闭
			if (resultCode == RESULT_OK) {
				loginIntent = new Intent("loginsuccess");
				loginIntent.putExtra("isSuccess", "true");
				this.sendBroadcast(loginIntent);
				this.finish();
			}
		}
	}

}
