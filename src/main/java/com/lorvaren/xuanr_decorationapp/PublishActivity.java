/*
 * Publish-request tab with a form of name, phone, money and area, plus a project type taken from a
 * spinner. Submit shows a toast if any value is empty. Otherwise submitRequest rereads the stored
 * session and either opens LoginActivity or adds USERID and SESSION and calls
 * ServerDao.CustomRequire with a PublishRequestListener. Each onResume shows or cancels the
 * ask-login dialog, and the back key leads to a two-press exit.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class PublishActivity extends Activity implements View.OnClickListener {

	/**
	 * Created in onCreate and reused both by submitRequest and by the dialog's login listener.
	 */
	Intent intent;
	AlertDialog loginDialog;
	private Map userInfo;
	private TextView tipText;
	private Button submitButton;
	/**
	 * These edit fields, the spinner and projectType are package-visible, so other classes in this
	 * package can reach them.
	 */
	EditText usernameEdit;
	EditText phoneEdit;
	EditText moneyEdit;
	EditText areaEdit;
	private ServerDao serverDao;
	Spinner typeSpinner;
	/**
	 * Null until assigned; the submit check treats null and "" alike through TextUtils.isEmpty.
	 */
	String projectType;
	private String[] typeNames = { "", "住宅", "写字楼", "别墅", "商业", "公寓", "楼房",
			"其它" };
	private ArrayAdapter typeAdapter;
	/**
	 * Built together with the activity object, so it exists before onCreate runs; it is given this
	 * activity as its target.
	 */
	public Handler handler = new PublishResetHandler(this);
	/**
	 * Time of the press that last showed the exit hint. It starts at 0, so the first press always
	 * shows the hint.
	 */
	private long lastBackTime = 0;

	private void submitRequest(Map infoMap) {
		// Rereads the session at submit time instead of using onResume's copy. If the session was
		// cleared in the meantime, the user is sent to LoginActivity and the form is not sent.
		userInfo = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String accessToken = (String) userInfo.get("SESSION");
		if (TextUtils.isEmpty(accessToken)) {
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		} else {
			infoMap.put("USERID", (String) userInfo
					.get("USERID"));
			infoMap.put("SESSION", accessToken);
			serverDao.CustomRequire(infoMap, new PublishRequestListener(this));
		}
	}

	private void initViews() {
		loginDialog = new AlertDialog.Builder(this).create();
		submitButton = (Button) findViewById(R.id.publich_submit);
		usernameEdit = (EditText) findViewById(R.id.publish_edit_name);
		phoneEdit = (EditText) findViewById(R.id.publish_edit_phone);
		moneyEdit = (EditText) findViewById(R.id.publish_edit_money);
		areaEdit = (EditText) findViewById(R.id.publish_edit_area);
		typeSpinner = (Spinner) findViewById(R.id.spinner);
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this);
	}

	private void showLoginDialog() {
		// The layout is set after show(), because the dialog builds its default content when first
		// shown and would otherwise replace it.
		loginDialog.show();
		Window dialogWindow = loginDialog.getWindow();
		dialogWindow.setContentView(R.layout.asklogin_dialog);
		tipText = (TextView) dialogWindow
				.findViewById(R.id.asklogin_dialog_text);
		tipText.setText("您还没有登录，请先登录...");
		Button loginBtn = (Button) dialogWindow
				.findViewById(R.id.asklogin_dialog_login);
		loginBtn.setOnClickListener(new PublishLoginClickListener(this));
		Button cancelBtn = (Button) dialogWindow
				.findViewById(R.id.asklogin_dialog_cancel);
		cancelBtn.setOnClickListener(new PublishCancelClickListener(this));
	}

	private void initTypeSpinner() {
		typeSpinner.setPrompt("请选择类型");
		typeAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, typeNames);
		typeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		// PublishSpinnerListener receives this activity, so it can reach the package-visible
		// spinner and projectType fields.
		typeSpinner.setOnItemSelectedListener(new PublishSpinnerListener(this));
	}

	// Exits only when back is pressed twice within two seconds.
	public void handleBackPress() {
		// Example: presses at 5,000 and 8,000 ms. The second sees a gap of 3,000, which is over
		// 2,000, so it only shows the hint again and stores 8,000.
		if (System.currentTimeMillis() - lastBackTime > 2 * 1000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackTime = System.currentTimeMillis();
		} else {
			Toast.makeText(this, "第二次", Toast.LENGTH_SHORT).show();
			finish();
			ExitApplication.getInstance().exitApp();
		}
	}

	@Override
	public void onClick(View v) {
		Map infoMap;
		String username;
		String phone;
		String money;
		String area;
		switch (v.getId()) {
		case R.id.publich_submit:
			infoMap = new HashMap();
			username = usernameEdit.getText().toString();
			phone = phoneEdit.getText().toString();
			money = moneyEdit.getText().toString();
			area = areaEdit.getText().toString();
			// Values are checked untrimmed and money is not parsed, so any non-empty text, such as
			// a single space, passes and is sent as typed.
			if (TextUtils.isEmpty(username) || TextUtils.isEmpty(phone)
					|| TextUtils.isEmpty(money) || TextUtils.isEmpty(area)
					|| TextUtils.isEmpty(projectType)) {
				Toast.makeText(this, "不能为空", Toast.LENGTH_LONG).show();
			} else {
				infoMap.put("USERNAME", username);
				infoMap.put("PHONE", phone);
				infoMap.put("MONEY", money);
				infoMap.put("AREA", area);
				infoMap.put("PROJECTTYPE", projectType);
				submitRequest(infoMap);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.publish);
		serverDao = new ServerDao(this, false);
		ExitApplication.getInstance().addActivity(this);
		intent = new Intent();
		// initViews must run before bindListeners and initTypeSpinner, which use the views it
		// looks up, and setContentView must come before all three.
		initViews();
		bindListeners();
		initTypeSpinner();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called on every destroy; serverDao was created with false in onCreate.
		serverDao.setExit(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
		}
		// false is returned for every key, including BACK, and super.onKeyDown is never called.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reread on every resume, so returning from LoginActivity after a login cancels the dialog
		// without recreating the screen.
		userInfo = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String accessToken = (String) userInfo.get("SESSION");
		if (TextUtils.isEmpty(accessToken)) {
			// Runs on every resume without a session, so the dialog's layout and both button
			// listeners are rebuilt each time.
			showLoginDialog();
		} else {
			// Cancelling a dialog that was never shown has no visible effect, so this is harmless
			// on the first resume with a session.
			loginDialog.cancel();
		}
	}
}
