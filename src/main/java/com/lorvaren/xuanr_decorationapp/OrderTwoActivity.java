/*
 * Appointment form for one object, whose OBJECTID and OBJECTNAME arrive as intent extras. On
 * submit it reads six text fields plus projectType and shows a toast if any is empty. Otherwise it
 * adds the object id and name, then the stored USERID and SESSION, and sends the map through
 * ServerDao.CustomAppointment with an OrderTwoRequestListener. Each onResume shows or cancels the
 * ask-login dialog depending on whether a session is stored.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.HashMap;
import java.util.Map;

public class OrderTwoActivity extends Activity implements View.OnClickListener {

	/**
	 * Package-visible and shared with OrderTwoLoginClickListener, which retargets it to
	 * LoginActivity.
	 */
	Intent intent;
	AlertDialog loginDialog;
	private Map userInfo;
	private ServerDao serverDao;
	private View backView;
	private EditText usernameEdit;
	private EditText phoneEdit;
	private EditText qqEdit;
	private EditText areaEdit;
	private EditText cityEdit;
	private EditText remarkEdit;
	private Button submitButton;
	Spinner typeSpinner;
	/**
	 * Package-visible and null until assigned; the submit check treats null and "" alike through
	 * TextUtils.isEmpty.
	 */
	String projectType;
	private ArrayAdapter typeAdapter;
	private String objectId;
	private String objectName;
	private String[] typeNames = { "", "住宅", "写字楼", "别墅", "商业", "公寓", "楼房",
			"其它" };

	private void showLoginDialog() {
		loginDialog.show();
		// Touches outside the dialog do not dismiss it, though the back key can still cancel it.
		loginDialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = loginDialog.getWindow();
		// Set after show(), because the dialog builds its default content when first shown and
		// would otherwise replace this layout.
		dialogWindow.setContentView(R.layout.asklogin_dialog);
		TextView tipText = (TextView) dialogWindow
				.findViewById(R.id.asklogin_dialog_text);
		tipText.setText("您还没有登录，请先登录...");
		Button loginBtn = (Button) dialogWindow
				.findViewById(R.id.asklogin_dialog_login);
		loginBtn.setOnClickListener(new OrderTwoLoginClickListener(this));
		Button cancelBtn = (Button) dialogWindow
				.findViewById(R.id.asklogin_dialog_cancel);
		cancelBtn.setOnClickListener(new OrderTwoCancelListener(this));
	}

	private void submitAppointment(Map infoMap) {
		// Takes USERID and SESSION from the userInfo read in the latest onResume; nothing is
		// reread at submit time.
		String accessToken = (String) userInfo.get("SESSION");
		infoMap.put("USERID", (String) userInfo.get("USERID"));
		infoMap.put("SESSION", accessToken);
		serverDao.CustomAppointment(infoMap, new OrderTwoRequestListener(this));
	}

	private void initViews() {
		loginDialog = new AlertDialog.Builder(this).create();
		backView = findViewById(R.id.back);
		usernameEdit = (EditText) findViewById(R.id.order_edit_username);
		phoneEdit = (EditText) findViewById(R.id.order_edit_phone);
		qqEdit = (EditText) findViewById(R.id.order_edit_qq);
		areaEdit = (EditText) findViewById(R.id.order_edit_area);
		typeSpinner = (Spinner) findViewById(R.id.spinner);
		cityEdit = (EditText) findViewById(R.id.order_edit_city);
		remarkEdit = (EditText) findViewById(R.id.order_edit_remark);
		submitButton = (Button) findViewById(R.id.order_submit);
	}

	private void bindListeners() {
		backView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void initTypeSpinner() {
		typeSpinner.setPrompt("请选择类型");
		typeAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, typeNames);
		typeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(typeAdapter);
		// OrderTwoSpinnerListener receives this activity, so it can reach the package-visible
		// spinner and projectType fields.
		typeSpinner.setOnItemSelectedListener(new OrderTwoSpinnerListener(this));
	}

	@Override
	public void onClick(View v) {
		Map infoMap;
		String username;
		String phone;
		String qq;
		String area;
		String city;
		String remark;
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.order_submit:
			infoMap = new HashMap();
			username = usernameEdit.getText().toString();
			phone = phoneEdit.getText().toString();
			qq = qqEdit.getText().toString();
			area = areaEdit.getText().toString();
			city = cityEdit.getText().toString();
			remark = remarkEdit.getText().toString();
			// Values are not trimmed, so a single space counts as filled. Example: all six fields
			// filled but no type chosen leaves projectType null, so the toast shows and nothing is
			// sent.
			if (TextUtils.isEmpty(username) || TextUtils.isEmpty(phone)
					|| TextUtils.isEmpty(qq) || TextUtils.isEmpty(area)
					|| TextUtils.isEmpty(projectType)
					|| TextUtils.isEmpty(city) || TextUtils.isEmpty(remark)) {
				Toast.makeText(this, "不能为空", Toast.LENGTH_LONG).show();
			} else {
				infoMap.put("USERNAME", username);
				infoMap.put("PHONE", phone);
				infoMap.put("QQ", qq);
				infoMap.put("AREA", area);
				infoMap.put("PROJECTTYPE", projectType);
				infoMap.put("CITY", city);
				infoMap.put("REMARK", remark);
				// The extras are not checked; if one was missing when the screen started,
				// getStringExtra gave null and null is put here.
				infoMap.put("OBJECTID", objectId);
				infoMap.put("OBJECTNAME", objectName);
				submitAppointment(infoMap);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_two);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		serverDao = new ServerDao(this, false);
		objectId = getIntent().getStringExtra("OBJECTID");
		objectName = getIntent().getStringExtra("OBJECTNAME");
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
	protected void onResume() {
		super.onResume();
		userInfo = AccessTokenKeeper.readAccessToken(getApplicationContext());
		String accessToken = (String) userInfo.get("SESSION");

		if (TextUtils.isEmpty(accessToken)) {
			showLoginDialog();
		} else {
			// Cancelling a dialog that was never shown has no visible effect, so this is harmless
			// on the first resume with a session.
			loginDialog.cancel();
		}
	}
}
