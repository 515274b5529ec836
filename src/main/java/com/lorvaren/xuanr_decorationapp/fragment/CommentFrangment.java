/*
 * Builds the comment screen for one work when the fragment is created. It reads the work's fields
 * from the saved "map" argument, registers for comment broadcasts and builds the list and its
 * header. It then asks the server for the rating counts and the comment text; the replies reach
 * timesListener and commentListener, which hold this fragment. The three header buttons send
 * ratings "1" to "3" through submitComment, which this file lets through only while canComment is
 * true. onCreateView only returns the view built in onCreate, and onDestroy undoes the receiver
 * registration.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows the comments for one work. A header holds the counts and three rating buttons. Neither
 * pull gesture is enabled, so the list loads only from onCreate() and onRefresh.
 */
public class CommentFrangment extends Fragment implements
		AdapterView.OnItemClickListener, View.OnClickListener,
		XListViewListener {

	/**
	 * Inflated once in onCreate and returned unchanged by every onCreateView call.
	 */
	private View rootView;
	View headerView;

	XListView listView;
	private LinearLayout buttonLayout;

	TextView timesView, replyCountView, commentCountView, summaryView,
			dateView, nameView, titleView, authorView;
	Handler handler = new CommentFragmentHandler(this);
	ServerDao serverDao;

	ArrayList dataList, commentList, replyList;
	CommentListAdapter adapter;
	String commentText;
	String commentCount;
	private Map session;

	/**
	 * Cleared when a rating request is sent, so further taps show the "already rated" toast; this
	 * file sets it back to true only on creation and when the user is sent to log in.
	 */
	private boolean canComment;

	private Intent intent;

	/**
	 * The same listener serves the first load and every onRefresh.
	 */
	ServerDao.RequestListener commentListener = new CommentFragmentListener(
			this);
	ServerDao.RequestListener timesListener = new CommentTimesListener(this);
	String worksId, designerName, dateTime, title, commentNum;
	private String worksType, authorId;
	private BroadcastReceiver commentReceiver = new CommentSuccessReceiver4(
			this);

	private View firstButton;

	private View secondButton;

	private View thirdButton;

	/**
	 * Leaves every field null; onCreate fills them when arguments are present.
	 */
	public CommentFrangment() {}

	public CommentFrangment(Map map) {
		worksId = (String) map.get("worksid");
		designerName = (String) map.get("designername");
		authorId = (String) map.get("authorid");
		dateTime = (String) map.get("datetime");
		title = (String) map.get("title");
		commentNum = (String) map.get("commentnum");
		worksType = (String) map.get("WORKSTYPE");
		Bundle bundle = new Bundle();
		// A HashMap copy is stored because putSerializable needs a Serializable value. The saved
		// "map" lets onCreate restore the fields after the system recreates the fragment with the
		// no-arg constructor.
		bundle.putSerializable("map", new HashMap(map));
		setArguments(bundle);
	}

	/**
	 * Runs in onCreate before initListeners, which uses the listView, adapter and three buttons
	 * found here; dataList and commentList are created before any server request is sent.
	 */
	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.comment_listview_item, null);
		headerView = inflater.inflate(R.layout.case_work_item, null);
		buttonLayout = (LinearLayout) headerView.findViewById(R.id.layout8);
		replyCountView = (TextView) headerView.findViewById(R.id.textView4);
		timesView = (TextView) headerView.findViewById(R.id.textView2);
		commentCountView = (TextView) headerView.findViewById(R.id.textView6);
		secondButton = headerView.findViewById(R.id.layout4_2);
		firstButton = headerView.findViewById(R.id.layout4_1);
		thirdButton = headerView.findViewById(R.id.layout4_3);
		summaryView = (TextView) headerView.findViewById(R.id.textView5);
		dateView = (TextView) headerView.findViewById(R.id.textView1);
		titleView = (TextView) headerView.findViewById(R.id.textView7);
		nameView = (TextView) headerView.findViewById(R.id.textView11);
		authorView = (TextView) headerView.findViewById(R.id.textView9);
		// Unlike CompanyHotFragment, this header keeps its rating buttons visible.
		buttonLayout.setVisibility(View.VISIBLE);
		headerView.setVisibility(View.GONE);
		listView = (XListView) rootView.findViewById(R.id.xListView5);
		adapter = new CommentListAdapter(this);
		listView.addHeaderView(headerView);
		dataList = new ArrayList();
		commentList = new ArrayList();
	}

	private void initListeners() {
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Image loading pauses while the list flings but not during an ordinary scroll.
		listView.setOnScrollListener(new PauseOnScrollListener(
				BitmapUtilsHolder.getBitmapUtils(getActivity()), false,
				true));
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		headerView.setClickable(false);
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int arg2,
			long arg3) {

	}

	/**
	 * Registers for the "sendCommentSuccess" broadcast. Each registration must be matched by the
	 * unregisterReceiver in onDestroy().
	 */
	private void registerReceiver2() {
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("sendCommentSuccess");
		getActivity().registerReceiver(commentReceiver,
				intentfilter);
	}

	private void submitComment(String type) {
		if (canComment) {
			canComment = false;
			session = AccessTokenKeeper.readAccessToken(getActivity()
					.getApplicationContext());
			// A non-empty SESSION is taken as a login; otherwise the user is sent to
			// LoginActivity.
			String sessionStr = (String) session.get("SESSION");
			if (!TextUtils.isEmpty(sessionStr)) {
				String userIdStr = (String) session.get("USERID");
				System.out
						.println((new StringBuilder(String
								.valueOf(userIdStr))).append("userid")
								.toString());
				// The rating type is sent with the work, its author, the user and the session;
				// CommentPostListener receives the reply.
				serverDao.CustomCommentTimes(worksId, authorId, userIdStr,
						worksType, type, sessionStr, new CommentPostListener(
								this));
			} else {
				// Not logged in: open the login screen and allow another attempt
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
				canComment = true;
			}
		} else {
			// Reached when canComment is false, telling the user a rating was already given.
			Toast.makeText(getActivity(), "您已评价！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {
		return rootView;
	}

	@Override
	public void onRefresh() {
		// Refresh reloads only the comment text, not the rating counts requested once in onCreate.
		serverDao.getCommentTextInfo(worksId, commentListener);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The map constructor sets arguments; with the no-arg constructor and no saved arguments
		// the fields stay null.
		if (getArguments() != null) {
			Map map = (Map) getArguments().getSerializable("map");
			worksId = (String) map.get("worksid");
			designerName = (String) map.get("designername");
			authorId = (String) map.get("authorid");
			dateTime = (String) map.get("datetime");
			title = (String) map.get("title");
			commentNum = (String) map.get("commentnum");
			worksType = (String) map.get("WORKSTYPE");
		}
		intent = new Intent();
		registerReceiver2();
		// The order matters: serverDao must exist before the requests, and initViews must come
		// before initListeners. The two requests go last, so their replies find the views and
		// lists already built.
		serverDao = new ServerDao(getActivity(), false);
		canComment = true;
		initViews();
		initListeners();
		serverDao.GetWorksCommentTimes(worksId, timesListener);
		System.out.println((new StringBuilder("~~~~~~worksid~~~~~~~~")).append(
				worksId).append("~~~~~~~").toString());
		serverDao.getCommentTextInfo(worksId, commentListener);
	}

	/**
	 * Removes the receiver added in onCreate() and sets the exit flag on serverDao. Unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(commentReceiver);
		serverDao.setExit(true);
	}

	@Override
	public void onClick(View view) {
		// Each button id maps to one rating value, "1" to "3"; any other id is ignored.
		switch (view.getId()) {
		case R.id.layout4_1:
			submitComment("1");
			break;

		case R.id.layout4_2:
			submitComment("2");
			break;

		case R.id.layout4_3:
			submitComment("3");
			break;
		}

	}
}
