/*
 * Shows the comment page for one item: a header with the item's details and three rating buttons,
 * above a list of text comments. onCreate reads the item fields from the launching Intent, builds
 * the views, then asks ServerDao for the rating counts and the comment texts. The listeners store
 * each reply on this activity's fields and post a message to CommentHandler, which fills the
 * header or passes the rows to CommentAdapter. A rating goes through submitComment, and a
 * "sendADCommentSuccess" broadcast makes the page raise its comment count and reload the texts.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.Map;

public class ADCommentActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {
	View headerView;
	private View level1Button;
	private View level2Button;
	private View level3Button;

	TextView userNameView;
	TextView worksTitleView;
	TextView dateTimeView;
	TextView commentNumView;
	TextView commentTextCountView;
	TextView level1Count;
	TextView level2Count;
	TextView level3Count;

	CommentAdapter adapter;

	String worksId;
	String userName;
	String worksTitle;
	String dateTime;
	String commentNum;
	private String userId;
	private String worksType;
	/**
	 * Counts for ratings 1, 2 and 3, read by index 0 to 2 when the header is filled; replaced by
	 * the list in the rating-count reply.
	 */
	ArrayList commentTimes;
	/**
	 * Comment rows from the last successful text reply; CommentAdapter copies this list into
	 * commentList.
	 */
	ArrayList commentTextInfo;
	/**
	 * Total number of text comments as a string, shown through the comment_count_label resource.
	 */
	String commentTextNum;

	private Map sessionMap;

	/**
	 * Cleared before a rating request is sent, so a second tap shows a toast instead of sending
	 * again. It is set back only when there is no session and the user is sent to log in.
	 */
	private boolean canComment;

	/**
	 * Rows the list actually shows; starts null, so the adapter reports zero rows until setData
	 * runs.
	 */
	ArrayList commentList;

	XListView listView;

	private LinearLayout contentLayout;

	ServerDao serverDao;

	/**
	 * The listeners post their message codes here, and the handler applies the stored data to the
	 * views.
	 */
	Handler handler = new CommentHandler(this);

	ServerDao.RequestListener commentTextListener = new CommentTextListener(
			this);

	ServerDao.RequestListener commentTimesListener = new CommentTimesListener(
			this);

	/**
	 * 未登录时用于跳转到登录页面
	 */
	private Intent loginIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置竖屏模式
		setContentView(R.layout.activity_ad_comment);

		serverDao = new ServerDao(this, false);

		ExitApplication.getInstance().addActivity(this);
		// Must stay paired with the unregisterReceiver call in onDestroy; unregistering a receiver
		// that was never registered throws.
		registerCommentReceiver();

		loginIntent = new Intent();
		final Intent intent = getIntent();
		worksId = intent.getStringExtra("WORKSID");
		userName = intent.getStringExtra("username");
		userId = intent.getStringExtra("USERID");
		worksType = intent.getStringExtra("WORKSTYPE");
		worksTitle = intent.getStringExtra("title");
		dateTime = intent.getStringExtra("datetime");
		commentNum = intent.getStringExtra("commentnum");
		canComment = true;

		initViews();
		initListeners();

		// Two independent requests. The counts fill the header through message 1002, and the texts
		// fill the list through 1001 or 1003. Their replies can arrive in either order.
		serverDao.GetWorksCommentTimes(worksId, commentTimesListener);
		serverDao.getCommentTextInfo(worksId, commentTextListener);
	}

	/**
	 * Sends rating code "1", "2" or "3" for this item, at most once per page instance. SESSION and
	 * USERID come from the stored token map. With an empty session nothing is sent: the user goes
	 * to LoginActivity and canComment is restored so they can rate after logging in.
	 */
	private void submitComment(String commentCode) {
		// 每个页面只允许评价一次
		if (canComment) {
			// Cleared before the request, so a tap while the first request is pending is refused;
			// no reply sets it back.
			canComment = false;
			sessionMap = AccessTokenKeeper
					.readAccessToken(getApplicationContext());
			String session = (String) sessionMap.get("SESSION");
			if (!TextUtils.isEmpty(session)) {
				String loginUserId = (String) sessionMap.get("USERID");
				serverDao.CustomCommentTimes(worksId, userId, loginUserId,
						worksType, commentCode, session,
						new CommentSubmitListener(this));
			} else {
				loginIntent.setClass(this, LoginActivity.class);
				startActivity(loginIntent);
				canComment = true;
			}

		} else {
			Toast.makeText(this, "您已评价！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The header starts GONE and is shown only when the rating counts arrive (CommentHandler case
	 * 1002).
	 */
	private void initViews() {
		headerView = getLayoutInflater().inflate(
				R.layout.header_ad_comment_list, null);
		contentLayout = (LinearLayout) headerView
				.findViewById(R.id.content_layout);

		level2Count = (TextView) headerView
				.findViewById(R.id.custom_comment_2_count);
		level1Count = (TextView) headerView
				.findViewById(R.id.custom_comment_1_count);
		level3Count = (TextView) headerView
				.findViewById(R.id.custom_comment_3_count);
		userNameView = (TextView) headerView.findViewById(R.id.user_name);
		worksTitleView = (TextView) headerView.findViewById(R.id.activity_title);
		dateTimeView = (TextView) headerView.findViewById(R.id.datetime);
		commentNumView = (TextView) headerView.findViewById(R.id.comment_num);

		level1Button = headerView.findViewById(R.id.custom_comment_button_1);
		level2Button = headerView.findViewById(R.id.custom_comment_button_2);
		level3Button = headerView.findViewById(R.id.custom_comment_button_3);
		commentTextCountView = (TextView) headerView
				.findViewById(R.id.comment_count_textview);

		contentLayout.setVisibility(View.VISIBLE);
		headerView.setVisibility(View.GONE);

		listView = (XListView) findViewById(R.id.comment_listview);
		adapter = new CommentAdapter(this);
		listView.addHeaderView(headerView);
		// Start empty; the listeners replace them with the server's lists.
		commentTimes = new ArrayList();
		commentTextInfo = new ArrayList();
	}

	private void initListeners() {
		// Both pull gestures are turned off on the list.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		level1Button.setOnClickListener(this);
		level2Button.setOnClickListener(this);
		level3Button.setOnClickListener(this);
		headerView.setClickable(false);
	}

	private BroadcastReceiver commentReceiver = new CommentReceiver(this);

	private void registerCommentReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("sendADCommentSuccess");
		registerReceiver(commentReceiver, filter);
	}

	/**
	 * Reloads only the comment texts; the rating counts stay as they are.
	 */
	@Override
	public void onRefresh() {
		serverDao.getCommentTextInfo(worksId, commentTextListener);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}

	/**
	 * Each rating button maps to its code string; clicks from any other id do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.custom_comment_button_1:
			submitComment("1");
			break;
		case R.id.custom_comment_button_2:
			submitComment("2");
			break;
		case R.id.custom_comment_button_3:
			submitComment("3");
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		unregisterReceiver(commentReceiver);

	}
}
