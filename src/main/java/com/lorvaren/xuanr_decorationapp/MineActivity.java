/*
 * Runs the user-center tab: a profile area with login and logout, plus entries such as
 * suggestions, notices and password change. onCreate loads the layout, registers with
 * ExitApplication and the "loginsuccess" receiver, finds and binds the views, then posts message
 * 1001 to MineUserHandler. Most entries open a screen only when the stored SESSION in userInfo is
 * non-empty, and otherwise show a toast. The publish entry instead broadcasts "publishaction" for
 * Home_Page to handle. Logout goes through a confirm dialog, and onDestroy unregisters the
 * receiver.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.usercenter.CenterInfoActivity;
import com.lorvaren.xuanr_decorationapp.usercenter.Changepassword;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.usercenter.PersonalProfileActivity;
import com.lorvaren.xuanr_decorationapp.usercenter.SuggestActivity;

import java.util.Map;

/**
 * 我的界面对象
 * **/
public class MineActivity extends Activity implements View.OnClickListener{

	/**
	 * No method in this class assigns this map, yet every guarded case of onClick calls get on it.
	 * It must be set before such a tap, or the call throws NullPointerException.
	 */
	Map userInfo;
	
	ImageView avatarImage;
	TextView nameText;
	View profileView;
	
	View loginButton;
	private View logoutButton, profileButton;
	private View suggestButton, publishButton, companyInfoButton;
	private View personalInfoButton, serviceInfoButton;
	private View changePasswordButton;
	
	private Intent intent;
	
	private void bindClickListeners() {
		loginButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		suggestButton.setOnClickListener(this);
		changePasswordButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		personalInfoButton.setOnClickListener(this);
		companyInfoButton.setOnClickListener(this);
		serviceInfoButton.setOnClickListener(this);
		profileButton.setOnClickListener(this);
	}
	
	/**
	 * Built during construction on the main thread, so its messages are handled on the main
	 * looper.
	 */
	Handler handler = new MineUserHandler(MineActivity.this);
	
	private void initViews(){
		profileView = this.findViewById(R.id.mine_profile_info);
		loginButton = this.findViewById(R.id.mine_profile_button);
		nameText = (TextView) this.findViewById(R.id.profile_user_name);
		logoutButton = this.findViewById(R.id.mine_logout);
		suggestButton = this.findViewById(R.id.mine_suggest);
		changePasswordButton = this.findViewById(R.id.mine_edit_password);
		publishButton = this.findViewById(R.id.mine_publish);
		companyInfoButton = this.findViewById(R.id.mine_company_info);
		personalInfoButton = this.findViewById(R.id.mine_personal_info);
		serviceInfoButton = this.findViewById(R.id.mine_service_info);
		profileButton = this.findViewById(R.id.mine_personal_profile);
		avatarImage = (ImageView) this.findViewById(R.id.profile_user_image);
	}
	
	/**
	 * Each call builds a new dialog, and show() comes before setContentView so the window exists.
	 * Only the cancel listener receives the dialog, so it can close it. The yes button gets a
	 * LogoutClickListener bound to the activity.
	 */
	private void showLogoutDialog() {
		AlertDialog dialog = new AlertDialog.Builder(MineActivity.this).create(); 
		dialog.show(); 
		Window window = dialog.getWindow(); 
        window.setContentView(R.layout.decoration_dialog_logout);  
        Button logout = (Button) window.findViewById(R.id.yes);
        logout.setOnClickListener(new LogoutClickListener(MineActivity.this));
        Button cancel = (Button) window.findViewById(R.id.no);
        cancel.setOnClickListener(new DialogDismissListener(MineActivity.this, dialog));
	}
	
	protected void registerLoginReceiver() {
		IntentFilter intentFilter = new IntentFilter();  
        intentFilter.addAction("loginsuccess");  
        registerReceiver(loginReceiver, intentFilter);
	}
	
	/**
	 * Field initializers run before onCreate regardless of where they appear, so the receiver is
	 * non-null when registerLoginReceiver uses it.
	 */
	private BroadcastReceiver loginReceiver = new LoginSuccessReceiver(MineActivity.this);
	private long lastBackPressTime = 0;
	public void handleBackPress() {
		if(System.currentTimeMillis() - lastBackPressTime > 2000){
			Toast.makeText(MineActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}else{
			Toast.makeText(MineActivity.this, "第二次", Toast.LENGTH_SHORT).show();
			this.finish();
			ExitApplication.getInstance().exitApp();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_profile_button://登录
			intent.setClass(MineActivity.this, LoginActivity.class);
			startActivityForResult(intent,1);
			break;
		case R.id.mine_logout://退出
			showLogoutDialog();
			break;
		case R.id.mine_suggest:
			// A null or empty SESSION fails this check, as in every guarded case below. The cast
			// works because the map's value is passed to TextUtils as a CharSequence.
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))) {
				intent.setClass(MineActivity.this, SuggestActivity.class);
				startActivity(intent);
			}else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mine_publish://发布中心
			// Publishing is not opened here. The broadcast reaches Home_Page's receiver, whose
			// filter uses the same action string, so the two strings must match exactly.
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))) {
				//调用发布界面
				sendBroadcast(new Intent("publishaction"));
			}else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mine_company_info://公司公告
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))) {
				intent.setClass(MineActivity.this, CenterInfoActivity.class);
				// The shared intent keeps its extras between taps. TYPE is "2" here and "1" and
				// "6" in the next two cases, each overwriting the last, and screens opened later
				// from this intent carry the last TYPE too.
				intent.putExtra("TYPE", "2");
				startActivity(intent);
			}else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mine_personal_info://通知信息
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))) {
				intent.setClass(MineActivity.this, CenterInfoActivity.class);
				intent.putExtra("TYPE", "1");
				startActivity(intent);
			}else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mine_service_info://答复信息
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))) {
				intent.setClass(MineActivity.this, CenterInfoActivity.class);
				intent.putExtra("TYPE", "6");
				startActivity(intent);
			}else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mine_edit_password://修改密码
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))) {
				intent.setClass(MineActivity.this, Changepassword.class);
				startActivity(intent);
			}else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.mine_personal_profile://个人详细信息
			if(!TextUtils.isEmpty((CharSequence) userInfo.get("SESSION"))){
				intent.setClass(MineActivity.this, PersonalProfileActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(this, "亲，您还没有登录！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏显示
		setContentView(R.layout.decoration_components_body_mine);
		ExitApplication.getInstance().addActivity(this);
		intent = new Intent();
		registerLoginReceiver();
		
		initViews();
		bindClickListeners();
		// sendEmptyMessage only queues message 1001, so MineUserHandler handles it after onCreate
		// returns, once the views and listeners are ready.
		handler.sendEmptyMessage(1001);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			handleBackPress();
		}
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerLoginReceiver in onCreate. Unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		unregisterReceiver(loginReceiver);
	}
}
