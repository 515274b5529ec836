/*
 * Search screen for materials: the soft keyboard is opened 50 ms after creation, submitting a
 * keyword requests page 0 through ServerDao, and pulling up requests the next page. Replies reach
 * SearchResultListener, which appends to searchResults and clickedFlags and posts to uiHandler.
 * SearchResultAdapter shows companyList, a copy taken in its setData. Tapping a row marks it
 * clicked and opens MaterialsCompanyInfo for that company; clickedFlags is indexed like
 * companyList.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 装修材料	搜索界面
 *
 */
public class SearchMaterialsActivity extends Activity implements
		OnClickListener, OnItemClickListener,XListViewListener {
	/**
	 * Assigned in the shown code only as a clone in SearchResultAdapter.setData, so it changes
	 * only when setData is called again.
	 */
	ArrayList companyList;
	SearchResultAdapter resultAdapter;
	String keyword;
	// 返回按钮
	private View backButton;
	// 搜索的关键字
	EditText keywordInput;
	// 搜索结果列表
	XListView resultList;
	// 记录点击过的列表项 0-未点击 1-点击
	ArrayList clickedFlags; 
	TextView emptyView;
	// 搜索结果列表
	ArrayList searchResults;
	// 请求结果监听器
	private RequestListener requestListener;
	// 页码
	private int pageNo;	
	/**
	 * Either "normal" or "loadmore" here; onLoadMore requests a page only while it is "normal".
	 */
	String loadState;
	private ServerDao dao;
	private Intent intent;
	private Timer timer;

	Handler uiHandler = new SearchMaterialsHandler(this);

	public SearchMaterialsActivity() {
		pageNo = 0;
		requestListener = new SearchResultListener(this);
		loadState = "normal";
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backButton = findViewById(R.id.common_title_back_tv);
		keywordInput = (EditText) findViewById(R.id.search_materials_keyword);
		resultList = (XListView) findViewById(R.id.search_result_list);
		resultAdapter = new SearchResultAdapter(this);
		searchResults = new ArrayList();
		clickedFlags = new ArrayList();
		emptyView = (TextView) findViewById(R.id.empty_result_tip);
	}

	/**
	 * 过一段时间后自动打开软键盘
	 */
	private void showKeyboardDelayed() {
		// 弹出输入法
		keywordInput.setFocusable(true);
		keywordInput.setFocusableInTouchMode(true);
		// 打开软键盘
		timer = new Timer();
		// The keyboard request runs on the Timer's thread after 50 ms; the timer is kept so
		// onDestroy can cancel it.
		timer.schedule(new ShowKeyboardTask(this), 50);
	}


	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		resultList.setPullLoadEnable(true);
		resultList.setPullRefreshEnable(false);
		resultList.setXListViewListener(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(this);
		// With the flags false then true, image loading is paused only while the list flings.
		resultList.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
		keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	

	/**
	 * 查询搜索后的第一页数据
	 */
	final void searchFirstPage() {
		// Resetting pageNo and clearing both lists before the request keeps searchResults and
		// clickedFlags aligned for the new keyword, since SearchResultListener appends to them.
		pageNo = 0;
		searchResults.clear();
		// 重置各个列表项的点击情况
		clickedFlags.clear();
		dao.ConditionSelectMerchantInfoPage(keyword, pageNo + "",
				requestListener);
	}

	/*
	 * ********************下拉刷新 上拉加载更多************
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		//如果是正常加载状态 切换到正在加载状态 防止上拉加载的多次触发
		if ("normal".equals(loadState)) {
			// pageNo is raised before the request, so the first pull after a fresh search asks for
			// page "1".
			pageNo++;
			loadState = "loadmore";
			dao.ConditionSelectMerchantInfoPage(keyword, pageNo + "",
					requestListener);
		}
	}

	

	/**
	 * 监听按钮的点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back_tv:
			// 退出搜索模式
			finish();
			break;
		}
	}

	/**
	 * 初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.materials_list_search);
		intent = new Intent();
		dao = new ServerDao(this, false);
		// initViews must run before bindListeners and showKeyboardDelayed, which use the views and
		// lists it creates.
		initViews();
		bindListeners();
		showKeyboardDelayed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the dao as exiting and cancels the keyboard timer. The timer is set in onCreate
		// through showKeyboardDelayed, so it is non-null here once onCreate has finished.
		dao.setExit(true);
		timer.cancel();
	}

	/**
	 * 点击列表项的事件处理函数<br>
	 * 
	 * 设置点击后列表项文字颜色 打开商家页面
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int pos, long id) {
		// 标记列表项点击情况 设置文字为被点击的颜色
		clickedFlags.set(pos - 1, 1);
		((SearchViewHolder) v.getTag()).titleText.setTextColor(getResources()
				.getColor(R.color.gray_light));
		// 打开商家信息页面
		intent.setClass(this, MaterialsCompanyInfo.class);
		// List positions are one ahead of row indexes, so pos 1 opens companyList entry 0. Each
		// row list holds the company id at index 1 and its name at index 2.
		intent.putExtra("COMPANYID", (String) (((List) companyList.get(pos - 1))
				.get(1)));
		intent.putExtra("COMPANYNAME", (String) (((List) companyList
				.get(pos - 1)).get(2)));
		//板块编号
		intent.putExtra("PLATECODE", "1");
		startActivity(intent);
	}
	

	

}
