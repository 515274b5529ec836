/*
 * Order tab with two entries, company and designer, each opened through the shared intent field.
 * Every onResume rereads the saved session: without one it shows the ask-login dialog, whose
 * buttons use OrderLoginClickListener and OrderDialogCancelListener; with one it cancels that
 * dialog. The back key goes through onKeyDown to a two-press exit.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.decorationcompany.DecorationCompany;
import com.lorvaren.xuanr_decorationapp.designer.DecorationDesigner;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;

import java.util.Map;

public class OrderActivity extends Activity implements View.OnClickListener {

	/**
	 * Created once in onCreate and reused for every start, including by OrderLoginClickListener,
	 * so it must exist before any click.
	 */
	Intent intent;
	/**
	 * Created empty in initViews; its layout is set in showLoginDialog only after show(), because
	 * the dialog builds its own content when it is first shown.
	 */
	AlertDialog loginDialog;
	private View companyView;
	private View designerView;
	private Map userInfo;
	private TextView tipText;
	/**
	 * Time of the press that last showed the exit hint. It starts at 0, so the first press always
	 * shows the hint.
	 */
	private long lastBackTime = 0;

	private void initViews() {
		companyView = findViewById(R.id.company_item);
		designerView = findViewById(R.id.designer_item);
		loginDialog = new AlertDialog.Builder(this).create();
	}

	private void bindListeners() {
		companyView.setOnClickListener(this);
		designerView.setOnClickListener(this);
	}

	private void showLoginDialog() {
		loginDialog.show();
		Window dialogWindow = loginDialog.getWindow();
		dialogWindow.setContentView(R.layout.asklogin_dialog);
		tipText = (TextView) dialogWindow
				.findViewById(R.id.asklogin_dialog_text);
		tipText.setText("您还没有登录，请先登录...");
		Button loginBtn = (Button) dialogWindow
				.findViewById(R.id.asklogin_dialog_login);
		loginBtn.setOnClickListener(new OrderLoginClickListener(this));
		Button cancelBtn = (Button) dialogWindow
				.findViewById(R.id.asklogin_dialog_cancel);
		cancelBtn.setOnClickListener(new OrderDialogCancelListener(this));
	}

	// Exits only when back is pressed twice within two seconds.
	public void handleBackPress() {
		// Example: presses at 10,000 and 11,500 ms. The first shows the hint and stores 10,000;
		// the second sees 1,500, which is not over 2,000, and exits. A gap of exactly 2,000 also
		// exits.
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
		switch (v.getId()) {
		case R.id.company_item:
			intent.setClass(OrderActivity.this, DecorationCompany.class);
			startActivity(intent);
			break;
		case R.id.designer_item:
			intent.setClass(OrderActivity.this, DecorationDesigner.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.order);
		ExitApplication.getInstance().addActivity(this);
		intent = new Intent();
		initViews();
		bindListeners();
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
		// Reread on every resume, so coming back from LoginActivity after a login cancels the
		// dialog without recreating the screen.
		userInfo = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String accessToken = (String) userInfo.get("SESSION");

		if (TextUtils.isEmpty(accessToken)) {
			// Runs on every resume without a session, so the dialog's layout and both button
			// listeners are rebuilt each time.
			showLoginDialog();
		} else {
			loginDialog.cancel();
		}
	}
}
