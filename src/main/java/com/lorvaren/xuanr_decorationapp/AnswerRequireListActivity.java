/*
 * Shows the users who applied to one requirement as a paged list and opens the profile of the row
 * tapped. onCreate reads the requirement id from the launching intent and the session and user id
 * from the stored access token, then requests page 0. Each pull-to-load-more asks for the next
 * page with the same ids and the same listener. Each row is a list of strings: column 7 picks the
 * profile screen, column 1 the id passed to it, and readFlags holds one read marker per row.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.decorationcompany.CompanyInfo;
import com.lorvaren.xuanr_decorationapp.designer.DesignerInfo;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class AnswerRequireListActivity extends Activity implements AdapterView.OnItemClickListener,XListViewListener {
	XListView listView;
	AnswerRequireListAdapter adapter;
	ArrayList userList;
	ArrayList<List<String>> rows;
	ArrayList<Integer> readFlags;
	private View backButton;
	private TextView titleView;
	private Intent intent;  
	private String requireId;
	private ServerDao serverDao;
	private Map tokenMap;
	private String session;
	private String userId;
	/**
	 * Sent as a string. It is 0 for the request in onCreate, and onLoadMore increments it before
	 * sending, so the first load-more asks for page "1".
	 */
	private int pageIndex=0;
	Handler handler=new AnswerRequireHandler(this);
	private RequestListener listener = new AnswerRequireListRequestListener(this);
	
	/**
	 * Column 7 picks the screen: "S" opens DesignerInfo with column 1 as USERID, and "J" opens
	 * CompanyInfo with column 1 as COMPANYID, both with PLATECODE "0". Any other value opens
	 * nothing. The same Intent object is reused on every tap, so extras put by an earlier tap stay
	 * on it.
	 */
	private void openItem(int position){
		if("S".equals(((List) rows.get(position)).get(7))){
			intent.setClass(this,DesignerInfo.class);  
			 intent.putExtra("USERID", (String) ((List) rows.get(position)).get(1));
			 intent.putExtra("PLATECODE","0");
			 startActivity(intent);	
		} else if("J".equals(((List) rows.get(position)).get(7))){
			intent.setClass(this,CompanyInfo.class);  
			 intent.putExtra("COMPANYID", (String) ((List) rows.get(position)).get(1));
			 intent.putExtra("PLATECODE","0");
			 startActivity(intent);	
		}
		
	}
	private void initViews() {
		
		listView=(XListView)findViewById(R.id.item_list);
		adapter=new AnswerRequireListAdapter(this);
		userList=new ArrayList();
		rows=new ArrayList();
		backButton = findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.activity_name);
		titleView.setText("应标者列表");
		readFlags=new ArrayList();
	}
	private void initListeners() {
		backButton.setOnClickListener(new AnswerRequireBackListener(this));
		listView.setPullLoadEnable(true);
		// Only pull-to-load is on; refresh stays off, matching the empty onRefresh.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The xUtils listener keeps images loading during normal scrolling and pauses them only
		// during a fling.
		AbsListView.OnScrollListener onScrollListener = new PauseOnScrollListener(
				com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder.getBitmapUtils(this), false,
				true);
		listView.setOnScrollListener(onScrollListener);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		serverDao.getApplyRequireUserList(userId,session,requireId,String.valueOf(pageIndex),listener);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_answer_require_list);
		 serverDao= new ServerDao(this,false);
		 requireId= getIntent().getStringExtra("require_id");
		intent = new Intent();
		tokenMap = AccessTokenKeeper.readAccessToken(getApplicationContext());
		initViews();
		initListeners();
		session = (String) tokenMap.get("SESSION");
		userId=(String)tokenMap.get("USERID");
		 serverDao.getApplyRequireUserList(userId,session,requireId,String.valueOf(pageIndex),listener);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list header takes position 0
		readFlags.set(position-1, 1);
		AnswerRequireViewHolder viewHolder = (AnswerRequireViewHolder) view.getTag();
		// The holder comes from the tapped view's tag, so the title turns to the viewed color at
		// once without redrawing the list.
		viewHolder.titleView.setTextColor(getResources().getColor(R.color.viewed_fonts_color));
		openItem(position-1);
	}
}
