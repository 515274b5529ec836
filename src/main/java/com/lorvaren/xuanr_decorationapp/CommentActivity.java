/*
 * Shows one work's comments and three star-rating buttons, and lets the signed-in user add a
 * comment or rate once. onCreate takes the work id, work type, a USERID and display strings from
 * intent extras. It then builds a list whose header holds the rating buttons and counts, and
 * starts two requests: rating counts and comment text, each answered through its own listener
 * field. Comment and rating submits both re-read the access token and open LoginActivity when no
 * session is stored.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class CommentActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	Handler handler = new CommentHandler(this);
	private View backButton;
	private View sendButton;
	XListView listView;
	private LinearLayout container;
	EditText commentInput;
	ArrayList commentList;
	CommentAdapter adapter;
	private View footerView;
	View headerView;
	private LinearLayout headerInfo;
	private View star1Button;
	private View star2Button;
	private View star3Button;
	TextView titleView;
	TextView contentView;
	TextView authorView;
	TextView nameView;
	TextView star3CountView;
	TextView star1CountView;
	TextView star2CountView;
	TextView timeView;
	String allcommentTimes;
	ArrayList list1;
	ArrayList<List<String>> list2;
	String username;
	String worksId;
	/**
	 * True until the first rating request is sent. Only the no-session path sets it back, so later
	 * taps just show a toast.
	 */
	private boolean canRate;
	private Map tokenMap;
	private String userId;
	private String worksType;
	String title;
	String datetime;
	String commentNum;
	ServerDao serverDao;
	private Intent intent;

	RequestListener textListener = new CommentTextRequestListener(this);
	RequestListener timesListener = new CommentTimesRequestListener(this);

	/**
	 * The comment carries two user ids: the USERID extra from the intent and the commenting user's
	 * id from the stored token. It also carries the work id, work type and session, and the reply
	 * goes to a new CommentSubmitRequestListener.
	 */
	private void submitComment(String userCommnet) {
		tokenMap = AccessTokenKeeper
				.readAccessToken(getApplicationContext());
		final String session = (String) tokenMap.get("SESSION");
		if (!TextUtils.isEmpty(session)) {
			String commentUserId = (String) tokenMap.get("USERID");
			serverDao.CustomComment(worksId, userId, commentUserId,
					worksType, userCommnet, session, new CommentSubmitRequestListener(this));

		} else {
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Worked case: tapping star 2 calls submitRating("2"), which clears canRate first, so a second
	 * tap on any star shows the toast even while the first request is pending. With no session
	 * stored, the flag is restored after LoginActivity is launched, so the user can still rate
	 * after signing in.
	 */
	private void submitRating(String star) {
		if (canRate == true) {
			canRate = false;
			tokenMap = AccessTokenKeeper
					.readAccessToken(getApplicationContext());
			final String session = (String) tokenMap.get("SESSION");
			if (!TextUtils.isEmpty(session)) {
				String commentUserId = (String) tokenMap.get("USERID");
				System.out.println(commentUserId + "userid");
				serverDao.CustomCommentTimes(worksId, userId,
						commentUserId, worksType, star, session, new CommentRefreshRequestListener(this));

			} else {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				canRate = true;
			}
		} else {
			Toast.makeText(this, "您已评价！", Toast.LENGTH_SHORT).show();
		}

	}

	private void initViews() {
		container = (LinearLayout) findViewById(R.id.comment_deatil_container);
		backButton = findViewById(R.id.btn_back);
		sendButton=findViewById(R.id.btn_comment_send);
		commentInput=(EditText) findViewById(R.id.inputExtra);
		
		headerView = getLayoutInflater().inflate(
				R.layout.comment_header_layout, null);
		// The list is not part of this activity's own layout. activity_main1 is inflated and added
		// to the container, and the XListView is looked up inside it.
		footerView = getLayoutInflater().inflate(R.layout.activity_main1, null);
		container.addView(footerView);
		headerInfo = (LinearLayout) headerView
				.findViewById(R.id.comment_header_info);
		authorView = (TextView) headerView.findViewById(R.id.projects_author);
		nameView = (TextView) headerView.findViewById(R.id.projects_name);
		timeView = (TextView) headerView.findViewById(R.id.star3_count);

		star2Button = headerView.findViewById(R.id.button2);
		star1Button = headerView.findViewById(R.id.button1);
		star3Button = headerView.findViewById(R.id.button3);
		star3CountView = (TextView) headerView.findViewById(R.id.star33_count);
		star1CountView = (TextView) headerView.findViewById(R.id.star11_count);
		titleView = (TextView) headerView.findViewById(R.id.activity_name);
		star2CountView = (TextView) headerView.findViewById(R.id.star22_count);
		contentView = (TextView) headerView.findViewById(R.id.content_text);
		headerInfo.setVisibility(LinearLayout.VISIBLE);
		headerView.setVisibility(View.GONE);
		listView = (XListView) footerView.findViewById(R.id.item_list);
		adapter = new CommentAdapter(this);
		// The header is added before setAdapter is called in initListeners, which older Android
		// versions require for header views. As a header it takes list position 0, so comment rows
		// are shifted by one in item callbacks.
		listView.addHeaderView(headerView);
		commentList = new ArrayList();

		list1 = new ArrayList();
	}

	private void initListeners() {
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The same xUtils scroll listener as the applicant list: images keep loading while
		// scrolling and pause only during a fling.
		AbsListView.OnScrollListener onScrollListener = new PauseOnScrollListener(
				com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder.getBitmapUtils(this), false,
				true);
		listView.setOnScrollListener(onScrollListener);
		star1Button.setOnClickListener(this);
		star2Button.setOnClickListener(this);
		star3Button.setOnClickListener(this);
		headerView.setClickable(false);
		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// 发送请求
			submitRating("1");
			break;
		case R.id.button2:
			submitRating("2");
			break;
		case R.id.button3:
			submitRating("3");
			break;
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_comment_send:
			String userCommnet=this.commentInput.getText().toString();
			if(!TextUtils.isEmpty(userCommnet)){
				submitComment(userCommnet);
			}else{
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.comment_detail);
		serverDao = new ServerDao(this,false);
		ExitApplication.getInstance().addActivity(this);
		intent = new Intent();
		worksId = getIntent().getStringExtra("WORKSID");
		username = getIntent().getStringExtra("username");
		userId = getIntent().getStringExtra("USERID");
		worksType = getIntent().getStringExtra("WORKSTYPE");
		title = getIntent().getStringExtra("title");
		datetime = getIntent().getStringExtra("datetime");
		commentNum = getIntent().getStringExtra("commentnum");
		canRate = true;
		initViews();
		initListeners();

		// Rating counts and comment text are fetched by separate calls, and each reply goes to its
		// own listener field.
		serverDao.GetWorksCommentTimes(worksId, timesListener);
		serverDao.getCommentTextInfo(worksId, textListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onRefresh() {
		// Refresh fetches only the comment text again; rating counts are not re-requested.
		serverDao.getCommentTextInfo(worksId, textListener);
	}

	@Override
	public void onLoadMore() {
	}
}
