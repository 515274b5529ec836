/*
 * Shows a building's header (image, title, summary) above a paged list of its management
 * companies, and opens ResidentialCompanyInfo for a chosen company. onCreate reads BUILDINGID and
 * PLATECODE, builds the list with an inflated header and sends three requests: the building
 * details, page 0 of the company list and the advert list of kind "2". fillHeader reads
 * headerInfo, so it must run only once that list holds its three entries.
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

public class ResidentialQuarterInfo extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener, XListViewListener {
	/**
	 * One Intent is reused for each company launch, and its three extras are overwritten each
	 * time.
	 */
	Intent intent;
	private View headerView, backButton;
	private ImageView coverView;
	private TextView titleView, summaryView;
	XListView listView;
	BuildingListAdapter adapter;
	ArrayList companyList;

	private int pageIndex =  0  ;
	private String buildingId;
	private String plateCode;
	ArrayList headerInfo, quarterList, extraList, readFlags;
	private ArrayList itemsB, itemsA;
	private ServerDao server;
	private RequestListener advertListener = new AdvertListCallback(this);
	private RequestListener buildingListener = new BuildingPageCallback(this);
	private RequestListener companyListener = new BuildingCompanyCallback(this);
	public Handler handler = new QuarterMessageHandler(this);

	private void openCompanyDetail(int position) {
		intent.setClass(this, ResidentialCompanyInfo.class);
		// COMPANYID comes from element 4 of the company row. Together with BUILDINGID and
		// PLATECODE, these are the three extras ResidentialCompanyInfo reads in onCreate.
		intent.putExtra("COMPANYID", (String) ((List) companyList.get(position)).get(4));
		intent.putExtra("BUILDINGID", buildingId);
		intent.putExtra("PLATECODE", plateCode);
		startActivity(intent);
	}

	/** 为listview的头部添加头部的控件 */
	final void fillHeader() {
		// Element 0 of headerInfo is the image URL, loaded into the cover through the shared
		// BitmapUtils; element 1 is the title and element 2 the summary.
		BitmapUtilsHolder.getBitmapUtils(this).display(coverView, (String) this.headerInfo.get(0));
		titleView.setText((CharSequence) this.headerInfo.get(1));
		summaryView.setText((CharSequence) this.headerInfo.get(2));
	}

	/** 初始化控件 */
	private void initViews() {
		headerInfo = new ArrayList();
		quarterList = new ArrayList();
		extraList = new ArrayList();
		itemsB = new ArrayList();
		itemsA = new ArrayList();
		readFlags = new ArrayList();
		titleView = (TextView) findViewById(R.id.hot_activity_title);
		listView = (XListView) findViewById(R.id.list_view);
		adapter = new BuildingListAdapter(this);
		headerView = getLayoutInflater().inflate(
				R.layout.activity_manager_list_header, null);
		coverView = (ImageView) headerView.findViewById(R.id.img_header);
		summaryView = (TextView) headerView.findViewById(R.id.manager_list_summary);
		// As a header, this view takes list position 0, which onItemClick skips.
		listView.addHeader(headerView);
		backButton = findViewById(R.id.top_bar_return_button);

	}

	/** 添加事件监听 */
	private void bindListeners() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder
				.getBitmapUtils(this), false, true));
		backButton.setOnClickListener(this);

	}

	/** 列表的刷新操作 */
	@Override
	public void onRefresh() {
		// Only posts 1001 to the handler after 3 seconds; nothing is requested.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}

	/** 列表的加载更多操作 */
	@Override
	public void onLoadMore() {
		// onCreate's request is page 0, so the first load-more asks for "1".
		pageIndex += 1;
		// Here the page number comes before the building id, unlike the company activity request,
		// where it comes last.
		server.getBuildingCompanyListInfoPage(pageIndex + "", buildingId,
				companyListener);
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
		setContentView(R.layout.management_companylist);
		server = new ServerDao(this, false);
		ExitApplication.getInstance().addActivity(this);
		intent = new Intent();
		buildingId = this.getIntent().getStringExtra("BUILDINGID");
		plateCode = this.getIntent().getStringExtra("PLATECODE");
		initViews();
		bindListeners();
		server.GetBuildingInfoTwoPage(buildingId, buildingListener);
		server.getBuildingCompanyListInfoPage(pageIndex+"", buildingId, companyListener);
		server.GetAdvertMent("L", plateCode,
				"2", advertListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		server.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 1 is company 0. readFlags must already hold an entry at that index, because set
		// does not grow the list.
		if (position > 0) {
				((BuildingItemHolder) (view.getTag())).itemTitle
						.setTextColor(getResources().getColor(R.color.text));
				readFlags.set(position - 1, 1);
				openCompanyDetail(position - 1);
		}
	}
}
