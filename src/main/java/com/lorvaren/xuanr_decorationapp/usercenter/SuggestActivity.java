/*
 * Collects feedback text and submits it through ServerDao.CustomSuggest with the user id and
 * session read from AccessTokenKeeper; SuggestRequestListener handles the answer. If no session is
 * stored, it opens LoginActivity instead of submitting. The activity adds itself to
 * ExitApplication when created, and marks its ServerDao as exited when destroyed.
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
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.Map;

/**
 * 意见反馈Activity
 * 
 */
public class SuggestActivity extends Activity implements View.OnClickListener {

	private Intent loginIntent;
	private View backView;
	private EditText contentEdit;
	private Button submitButton;

	private Map tokenMap; //登录信息

	private String worksId;

	private ServerDao serverDao; // 与服务器通信的工具类

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置竖屏
		setContentView(R.layout.activity_suggest);
		serverDao = new ServerDao(this, false);
		ExitApplication.getInstance().addActivity(this); // 将此对象添加到应用栈中
		worksId = getIntent().getStringExtra("WORKSID"); // 得到上一个页面传递的数据
		// One Intent is reused for every login redirect, and its target class is set on each use.
		loginIntent = new Intent(); // 用于启动登录页面
		bindViews();
		setClickListeners();
	}

	private void bindViews() { //查找界面控件
		backView = findViewById(R.id.back);
		contentEdit = (EditText) findViewById(R.id.suggest_content);
		submitButton = (Button) findViewById(R.id.suggest_submit);
	}

	private void submitSuggestion(String content) { //提交内容
		// The token is read on each submit, not once in `onCreate`, so after a login from the
		// redirect the next submit finds the new session.
		tokenMap = AccessTokenKeeper.readAccessToken(getApplicationContext());//读取登录信息
		String sessionId = (String) tokenMap.get("SESSION"); //验证是否已经登陆
		// `TextUtils.isEmpty` treats a null or empty session as not logged in.
		if (!TextUtils.isEmpty(sessionId)) { //已登录，获取用户标识
			String userId = (String) tokenMap.get("USERID");
			System.out.println(content + "question");
			//通过服务器接口提交建议
			serverDao.CustomSuggest(userId, content, sessionId,
					new SuggestRequestListener(this));
		}else{//未登录则跳转到登录页面
			loginIntent.setClass(this, LoginActivity.class);
			startActivity(loginIntent);
		}
	}

	private void setClickListeners() {
		backView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: // 返回
			finish();
			break;
		case R.id.suggest_submit:
			String content = contentEdit.getText().toString(); //获取意见内容
			// `isEmpty` does not trim, so text made only of spaces is still submitted.
			if (!TextUtils.isEmpty(content)) {
				submitSuggestion(content); // 提交意见
			} else {
				Toast.makeText(SuggestActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 关闭接口服务
		serverDao.setExit(true);
	}
}
