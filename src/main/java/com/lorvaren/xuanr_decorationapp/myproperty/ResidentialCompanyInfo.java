/*
 * Lists one company's activities for a building in a pull-to-load XListView and opens a chosen
 * activity in SpecialTopics or HotPlan. onCreate takes BUILDINGID, COMPANYID and PLATECODE from
 * the launching intent, builds the views and then sends three requests: the company details, page
 * 0 of the activity list and the advert list of kind "3". Loading more asks for the next page
 * through the same listener as the first page. A tapped row is marked read in readFlags before its
 * detail screen opens.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class ResidentialCompanyInfo extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

	/**
	 * One Intent is reused for every detail launch, so extras put for an earlier item, such as
	 * PLATECODE, stay on it for later ones.
	 */
	Intent intent;
	private LinearLayout backButton;
	XListView listView;
	TextView titleView, typeView, nameView, phoneView, dateView, infoView;
	ArrayList infoList;
	ArrayList dataList, activityList;
	ImageView logoView;
	ArrayList readFlags;
	ArrayList listItems;
	CompanyListAdapter adapter;

	String username;
	private String plateCode;
	private String buildingId;
	private String companyId;
	private ArrayList pendingItems, extraItems;

	private ServerDao server;
	/**
	 * Page number of the last activity-list request. The first request is page 0 and each
	 * load-more adds one, so the first load-more asks for "1".
	 */
	private int pageIndex = 0;
	public Handler handler = new CompanyInfoHandler(this);
	private RequestListener infoListener = new AdvertListener(this);
	private RequestListener companyListener = new CompanyPageListener(this);
	private RequestListener pageListener = new SubjectListListener(this);

	private void openDetail(int position) {
		// Element 3 of an activity row chooses the screen ("0" opens SpecialTopics, any other
		// value opens HotPlan). Element 4 is the content id and element 0 is the image URL.
		if ("0".equals(((List) activityList.get(position)).get(3))) {
			intent.setClass(this, SpecialTopics.class);
			intent.putExtra("CONTENTID",
					(String) ((List) activityList.get(position)).get(4));
			intent.putExtra("BUILDINGID", buildingId);
			intent.putExtra("username", username);
			intent.putExtra("PLATECODE", plateCode);
			intent.putExtra("IMAGEURL",((String) ((List) activityList.get(position)).get(0)));
			startActivity(intent);
		} else {
			intent.setClass(this, HotPlan.class);
			intent.putExtra("CONTENTID",
					(String) ((List) activityList.get(position)).get(4));
			intent.putExtra("BUILDINGID", buildingId);
			intent.putExtra("username", username);
			intent.putExtra("IMAGEURL",((String) ((List) activityList.get(position)).get(0)));
			startActivity(intent);
		}
	}

	/** 初始化控件 */
	private void initViews() {
		 
		titleView = (TextView) findViewById(R.id.hot_activity_title);
		listView = (XListView) findViewById(R.id.list_view);
		adapter = new CompanyListAdapter(this);
		dataList = new ArrayList();
		readFlags = new ArrayList();
		infoList = new ArrayList();
		listItems = new ArrayList();
		pendingItems = new ArrayList();
		extraItems = new ArrayList();
		backButton = (LinearLayout) findViewById(R.id.top_bar_return_button);
	 

	}

	/** 添加事件监听 */
	private void bindListeners() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Image loading through the shared BitmapUtils pauses during a fling but not during a
		// normal scroll.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(this), false, true));
	 
		backButton.setOnClickListener(this);
		

	}

	/** 列表的刷新操作 */
	@Override
	public void onRefresh() {
		// Only posts 1001 to the handler after 3 seconds; no request is sent.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}

	/** 列表的加载更多操作 */
	@Override
	public void onLoadMore() {
		pageIndex += 1;
		server.getBuildingCompanyActListInfoPage(buildingId,companyId, pageIndex+ "",
				pageListener);
	}

	/** 控件响应 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.top_bar_return_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.decoration_designer_list);
		server = new ServerDao(this, false);
		ExitApplication.getInstance().addActivity(this);
		intent = new Intent();
		buildingId = this.getIntent().getStringExtra("BUILDINGID");
		companyId = this.getIntent().getStringExtra("COMPANYID");
		plateCode = this.getIntent().getStringExtra("PLATECODE");
		// initViews runs first because bindListeners hands the adapter and listeners to the list
		// that initViews finds.
		initViews();
		bindListeners();
		
		server.getBuildCompanyInfo(companyId,
				companyListener); // 公司详情
		server.getBuildingCompanyActListInfoPage( buildingId, companyId,pageIndex + "",
				pageListener); // 公司活动列表列表上拉
		server.GetAdvertMent("L", plateCode,
				"3", infoListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		server.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows without a tag carry no CompanyItemHolder and are ignored.
		if (view.getTag() != null) {
			((CompanyItemHolder) (view.getTag())).itemTitle
					.setTextColor(getResources().getColor(R.color.text));
			// List positions run two ahead of readFlags and activityList, so position 2 maps to
			// entry 0. readFlags must already hold an entry at that index, because set does not
			// grow a list.
			readFlags.set(position - 2, 1);
			openDetail(position - 2);
		}
	}
}
