/*
 * Shows the comments on one work as an XListView whose first row is a comment header, and sends
 * the user's own reaction from that header. onCreate builds the view tree, wires the list and then
 * asks serverDao for the comment counts and the comment text, both keyed by commentId. The three
 * header buttons call commentWithType with "1", "2" or "3". That method sends CustomCommentTimes
 * when a stored session token exists, and otherwise opens LoginActivity. Both pull gestures are
 * turned off, but onRefresh still requests the comment text again when it is called.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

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

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class ZhuanTiCommentFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener{
	private String worksId;
	private XListView listView;
	private ZhuanTiCommentAdapter adapter;
	private ArrayList dataList;
	/**
	 * The key for the count request, the text request and every CustomCommentTimes call.
	 */
	private String commentId;
	private TextView commentTextView1;
	private TextView commentTextView3;
	private TextView commentTextView4;
	private View listHeaderOuter;
	private View headerView;
	private View commentButton1;
	private View commentButton2;
	private View commentButton3;
	private TextView commentTextView6;
	private TextView commentTextView7;
	private TextView commentTextView8;
	private TextView commentTextView9;
	private TextView commentTextView10;
	private LinearLayout headerLayout;
	
	private ServerDao serverDao;
	private RequestListener commentTextListener;
	private ArrayList commentList;
	private String userType;
	Handler handler;
	private Map sessionMap; 
	ArrayList<List<String>> itemList;
	private RequestListener commentTimesListener;
	private Intent loginIntent;
	private BroadcastReceiver resultReceiver;
	private void initHeaderViews(){
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// footer2 is the outer view that onCreateView returns. The XListView lives inside it, and
		// the comment header is added to it as the first row.
		listHeaderOuter = inflater.inflate(R.layout.footer2, null);
		
		headerView = inflater.inflate(R.layout.header_zhuanti_comment, null);

		headerLayout = (LinearLayout) headerView.findViewById(R.id.headerLayout);
		
		commentTextView3 = (TextView) headerView.findViewById(R.id.CommentText3);
		commentTextView1 = (TextView) headerView.findViewById(R.id.CommentText1);
		commentTextView4 = (TextView) headerView.findViewById(R.id.CommentText4);
		commentButton2 = headerView.findViewById(R.id.commentButton2);
		commentButton1 = headerView.findViewById(R.id.commentButton1);
		commentButton3 = headerView.findViewById(R.id.commentButton3);
		commentTextView6 = (TextView) headerView.findViewById(R.id.likeNum1);
		commentTextView7 = (TextView) headerView.findViewById(R.id.likeNum2);
		commentTextView8 = (TextView) headerView.findViewById(R.id.title);
		commentTextView10 = (TextView) headerView.findViewById(R.id.CommentText5);
		commentTextView9 = (TextView) headerView.findViewById(R.id.CommentDateTime);
		headerLayout.setVisibility(View.VISIBLE);
		// The header row starts GONE, while its inner headerLayout is already VISIBLE.
		headerView.setVisibility(View.GONE);
		listView = (XListView) listHeaderOuter.findViewById(R.id.zhuantiListView);
		adapter = new ZhuanTiCommentAdapter(ZhuanTiCommentFragment.this);
		
		// Added here, before initListView calls setAdapter, which is the order older ListView
		// versions require for header views.
		listView.addHeaderView(headerView);
		dataList = new ArrayList<ArrayList<String>>();
		commentList = new ArrayList<ArrayList<String>>();
	}
	
	private void initListView(){
		// Both pull gestures are turned off here, yet this fragment is still registered as the
		// list's listener.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// With these arguments, image loading pauses during flings but not during ordinary
		// scrolling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(getActivity()), false, true));
		commentButton1.setOnClickListener(this);
		commentButton2.setOnClickListener(this);
		commentButton3.setOnClickListener(this);
		headerView.setClickable(false);
	}
	
	private void registerResultReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("sendCommentSuccess");
		getActivity().registerReceiver(resultReceiver, intentFilter);
	}
	
	/**
	 * Reads the saved session on each call, so a login finished after the fragment was created is
	 * picked up the next time a button is pressed.
	 */
	private void commentWithType(String commentUsage){
		sessionMap = AccessTokenKeeper.readAccessToken(getActivity().getApplicationContext());
	    String strToken = (String)sessionMap.get("SESSION");
	    // TextUtils.isEmpty treats both a null token and an empty token as logged out. In that
	    // case the user is sent to LoginActivity instead of the request being sent.
	    if(!TextUtils.isEmpty(strToken)){
	    	String USERID = (String)sessionMap.get("USERID");
	    	System.out.println(USERID + "userid");
	    	// A new listener is created for each request, and it carries the reply back to this
	    	// fragment.
	    	serverDao.CustomCommentTimes(commentId, worksId, USERID, userType, commentUsage, strToken, new ZhuanTiCommentRequestListener(this));
		}else{
			// loginIntent is one reused Intent, and its target class is set again on each use.
			loginIntent.setClass(getActivity(), LoginActivity.class);
			startActivity(loginIntent);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return listHeaderOuter;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loginIntent and serverDao are created first, because the view setup and the two requests
		// at the end depend on them.
		loginIntent = new Intent();
		serverDao = new ServerDao(getActivity(), false);
		registerResultReceiver();
		initHeaderViews();
		initListView();		
		serverDao.GetWorksCommentTimes(commentId, commentTimesListener);
		serverDao.getCommentTextInfo(commentId, commentTextListener);
	}
	



	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded because resultReceiver can be null when the fragment is destroyed.
		if (resultReceiver != null) {
			getActivity().unregisterReceiver(resultReceiver);
		}
		serverDao.setExit(true);
	}

	@Override
	public void onRefresh() {
		// Requests the comment text again, with the same commentId and listener as in onCreate.
		serverDao.getCommentTextInfo(commentId, commentTextListener);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.commentButton1:
			commentWithType("1");
			break;
			
		case R.id.commentButton2:
			commentWithType("2");
			break;
			
		case R.id.commentButton3:
			commentWithType("3");
			break;
			
		}
	}
	@Override
	public void onLoadMore() {
		
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		
	}
}
