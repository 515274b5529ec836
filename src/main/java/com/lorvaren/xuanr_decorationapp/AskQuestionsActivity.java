/*
 * Lets a user type a question about a work and send it to the server. The id sent with it comes
 * from the WORKSID intent extra. On submit, blank text only shows a toast, and other text goes to
 * submitQuestion, which re-reads the stored access token. With no session stored it opens
 * LoginActivity instead. With one, it passes the id, user id, text and session to
 * ServerDao.CustomQuestion, whose reply goes to a new AskQuestionsRequestListener.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

import java.util.Map;

public class AskQuestionsActivity extends Activity implements
		View.OnClickListener {
	private View backButton;
	private Intent intent;
	private EditText questionInput;
	private Button submitButton;
	private String requireId;
	private ServerDao serverDao;
	private Map tokenMap;

	private void initViews() {
		backButton = findViewById(R.id.btn_question_back);
		questionInput = (EditText) findViewById(R.id.question_text);
		submitButton = (Button) findViewById(R.id.btn_submit);

	}

	private void submitQuestion(String questionText) {
		// The token is read on every submit rather than once in onCreate, so a login finished
		// after this screen opened is picked up on the next tap.
		tokenMap = AccessTokenKeeper
				.readAccessToken(getApplicationContext());
		final String session = (String) tokenMap.get("SESSION");
		if (!TextUtils.isEmpty(session)) {
			String userId = (String) tokenMap.get("USERID");
			System.out.println(userId + "userid");
			serverDao.CustomQuestion(requireId, userId,questionText, session, new AskQuestionsRequestListener(this));

		} else {
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_question_back:
			finish();
			break;
		case R.id.btn_submit:
			String questionText = this.questionInput.getText().toString();
			// Only zero-length text is rejected; text made only of spaces is still submitted.
			if (!TextUtils.isEmpty(questionText)) {
				submitQuestion(questionText);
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
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_askquestions_main);
		serverDao= new ServerDao(this,false);
		ExitApplication.getInstance().addActivity(this);
		requireId = getIntent().getStringExtra("WORKSID");
		intent = new Intent();
		initViews();
		initListeners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);

	}

}
