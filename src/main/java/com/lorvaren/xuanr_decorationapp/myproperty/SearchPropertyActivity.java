/*
 * Keyword search screen for residential quarters, shown as a paged XListView. The editor listener
 * calls search, which resets paging and asks ServerDao for page 0; onLoadMore asks for the next
 * page whenever loadState is normal. searchListener appends each page to resultCache and readFlags
 * and posts codes 1001 to 1003 to uiHandler rather than touching views itself. Tapping a row marks
 * it read, greys its name and opens ResidentialQuarterInfo with that row's building id.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SearchPropertyActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

	/**
	 * 搜索框
	 */
	EditText searchInput;

	/**
	 * 返回
	 */
	private View backButton;

	/**
	 * 搜索结果列表
	 */
	XListView resultList;

	/**
	 * 搜索关键字
	 */
	String keyword;

	/**
	 * 小区列表
	 */
	ArrayList buildingList;

	/**
	 * 小区列表缓存
	 */
	ArrayList resultCache;

	/**
	 * 搜索结果适配器
	 */
	SearchResultAdapter resultAdapter;

	/**
	 * 已读标记
	 */
	ArrayList readFlags;

	/**
	 * 服务调用者
	 */
	private ServerDao serverDao;

	/**
	 * Created once in onCreate and reused for every row tap; both of its extras are overwritten on
	 * each tap.
	 */
	private Intent detailIntent;

	/**
	 * Zero-based page number, sent to the server as a decimal string; search sets it to 0 and
	 * onLoadMore adds one before each request.
	 */
	private int pageIndex = 0;

	/**
	 * "normal" when no next-page request is pending and "loadmore" while one is. onLoadMore only
	 * sends a request in the normal state, and a successful reply sets it back.
	 */
	String loadState = "normal";

	/**
	 * 界面控件初始化
	 */
	private void initViews(){
		backButton = findViewById(R.id.btn_search_property_back);
		searchInput = (EditText)findViewById(R.id.edt_search_property);
		resultList = (XListView)findViewById(R.id.listview);
		resultAdapter = new SearchResultAdapter(this);

		// resultCache and readFlags grow in step: every row appended adds one 0 flag, so readFlags
		// index i is the read state of row i.
		resultCache = new ArrayList();
		readFlags = new ArrayList();
		titleView = (TextView)findViewById(R.id.tv_search_titile);
		emptyView = findViewById(R.id.tv_search_empty);
	}

	/**
	 * 检索结果窗口标题
	 */
	TextView titleView;

	/**
	 * 无结果提示
	 */
	View emptyView;

	/**
	 * 激活搜索框
	 */
	private void focusSearchInput(){
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		// The keyboard is raised by a one-shot Timer task after 50 ms. The task runs on the
		// Timer's own thread and cancels its timer once it has run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask(){

			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager)searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(searchInput, 0);
				timer.cancel();
			}
		}, 50);
	}

	/**
	 * 绑定结果列表事件
	 */
	private void bindListeners(){
		backButton.setOnClickListener(this);

		// Only pull-to-load-more is enabled; pull refresh stays off, matching the empty onRefresh.
		resultList.setPullLoadEnable(true);
		resultList.setPullRefreshEnable(false);
		resultList.setXListViewListener(this);
		resultList.setAdapter(resultAdapter);

		resultList.setOnItemClickListener(this);

		// Bitmap loading keeps running while the list scrolls and pauses only during a fling.
		resultList.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));

		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	/**
	 * 结果列表项点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are one higher than row indexes. A tap at position 3 marks readFlags
		// index 2 and reads buildingList row 2.
		readFlags.set(position - 1, 1);
		((SearchResultHolder)view.getTag()).nameView.setTextColor(getResources().getColor(R.color.settings_item_grey));
		detailIntent.setClass(this, ResidentialQuarterInfo.class);
		// Index 1 of each buildingList row is the building id. PLATECODE is always "1" from this
		// screen.
		detailIntent.putExtra("BUILDINGID", (String)((List)buildingList.get(position - 1)).get(1));
		detailIntent.putExtra("PLATECODE", "1");
		startActivity(detailIntent);
	}

	/**
	 * 搜索
	 */
	final void search(){
		// Clearing the cache and flags before the request drops the previous keyword's results.
		// New rows then start again from index 0.
		pageIndex = 0;
		resultCache.clear();
		readFlags.clear();
		// An empty page turned pull loading off (1003); a new keyword turns it on again.
		resultList.setPullLoadEnable(true);
		serverDao.ConditionSelectBuildingInfoPage(keyword, pageIndex + "", searchListener);
	}

	/**
	 * 搜索回调
	 */
	private ServerDao.RequestListener searchListener = new ServerDao.RequestListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void requestListener(Map returnMessage) {
			// ERRORCODE "0000" is success. "0001" ends the load (1001) and carries its text in
			// ERRORDESTRIPTION. Anything else, including a null map, shows the generic search_result
			// message.
			if(returnMessage != null && "0000".equals(returnMessage.get("ERRORCODE"))){

				// Resetting to "normal" lets the next pull request another page. An empty or missing
				// page turns pull loading off (message 1003, on the list's thread).
				if ("loadmore".equals(loadState)) {
					loadState = "normal";
					ArrayList buildingList = (ArrayList)returnMessage.get("BUILDINGONELISTINFO");
					if (buildingList == null) buildingList = new ArrayList();
					resultCache.addAll(buildingList);
					for (int i = 0; i < buildingList.size(); i++) readFlags.add(0);
					if (buildingList == null || buildingList.size() == 0) {
						uiHandler.sendEmptyMessage(1003);
					}
					uiHandler.sendEmptyMessage(1002);
				} else {
					// A first-page reply lands here while loadState is "normal" and is appended to
					// the cache that search has just cleared.
					ArrayList buildingList = (ArrayList)returnMessage.get("BUILDINGONELISTINFO");
					if (buildingList == null) buildingList = new ArrayList();
					resultCache.addAll(buildingList);
					for (int i = 0; i < buildingList.size(); i++) readFlags.add(0);
					uiHandler.sendEmptyMessage(1002);
					if (buildingList == null || buildingList.size() == 0) {
						uiHandler.sendEmptyMessage(1003);
					}
				}

			}
			else if (returnMessage != null && "0001".equals(returnMessage.get("ERRORCODE"))) {
				String errorStr = (String)returnMessage.get("ERRORDESTRIPTION");
				uiHandler.sendEmptyMessage(1001);
				MainThreadToast.show(SearchPropertyActivity.this, errorStr, Toast.LENGTH_SHORT);
			} else {
				MainThreadToast.show(SearchPropertyActivity.this, getText(R.string.search_result), Toast.LENGTH_SHORT);
			}
		}
	};

	/**
	 * 界面更新handler
	 */
	Handler uiHandler = new SearchMessageHandler(this);

	/**
	 * 点击监听器
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search_property_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// The state guard drops pulls made while a page is still pending, so no page number is
		// skipped or requested twice.
		if ("normal".equals(loadState)) {
			pageIndex = pageIndex + 1;
			loadState = "loadmore";
			serverDao.ConditionSelectBuildingInfoPage(keyword, pageIndex + "", searchListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//禁止横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ExitApplication.getInstance().addActivity(this);

		setContentView(R.layout.activity_search_property);
		serverDao = new ServerDao(this, false);
		detailIntent = new Intent();

		// initViews must run before bindListeners, which uses the views and adapter it creates;
		// the keyboard is raised last.
		initViews();
		bindListeners();
		focusSearchInput();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	
}
