/*
 * Searches companies by keyword and lists them page by page in an XListView whose pull-to-load
 * asks for the next page. searchFirstPage clears all result state and requests page 0, onLoadMore
 * requests the next page only while searchType is "normal", and SearchCompanyListener and
 * SearchCompanyHandler take the replies. The editor's action listener is wired in bindListeners.
 * The keyboard opens shortly after onCreate through a Timer task, which onDestroy cancels, and
 * tapping a row opens CompanyInfo for that company.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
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

public class SearchCompanyActivity extends Activity implements OnClickListener,AdapterView.OnItemClickListener, XListViewListener{

	//返回
	private View backView;

	EditText searchEdit;
	private Intent intent;
	//搜索列表
	XListView resultListView;
	//适配器
	SearchCompanyAdapter resultAdapter;
	/**
	 * Not created in this class; searchFirstPage checks it for null before clearing.
	 */
	ArrayList<List<String>> resultItems;
	/**
	 * Both start empty in initViews; clickedFlags gets a 1 at the row's resultItems index once
	 * that row is opened.
	 */
	ArrayList loadedItems;
	//标记是否已点击
	ArrayList clickedFlags ;
	//页数
	private int pageNumber = 0;
	//关键字
	String keyword;
	
	TextView emptyView;

	private ServerDao serverDao;

	String searchType = "normal";
	
	private Timer timer;
	
	Handler handler = new SearchCompanyHandler(this);
	private RequestListener requestListener = new SearchCompanyListener(this);
	
	private void initViews(){
		backView = findViewById(R.id.search_back);

		searchEdit = (EditText) findViewById(R.id.et_search_keyword);

		resultListView = (XListView) findViewById(R.id.company_search_list);
		resultAdapter = new SearchCompanyAdapter(SearchCompanyActivity.this);
		loadedItems = new ArrayList();
		clickedFlags = new ArrayList();
		emptyView = (TextView) findViewById(R.id.tv_search_empty);
	}
	
	private void showKeyboard() {
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		timer = new Timer();
		// Runs once, 50 ms later, on the Timer's background thread, after the field has been made
		// focusable.
		timer.schedule(new ShowKeyboardTask(SearchCompanyActivity.this), 50);
	}
	
	private void bindListeners(){
		backView.setOnClickListener(this);

		resultListView.setPullLoadEnable(true);
		// Pull-to-refresh is off, so onRefresh stays empty and only pull-to-load is used.
		resultListView.setPullRefreshEnable(false);
		resultListView.setXListViewListener(this);
		resultListView.setAdapter(resultAdapter);
		resultListView.setOnItemClickListener(this);
		OnScrollListener onScrollListener = new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true);
		resultListView.setOnScrollListener(onScrollListener);
		
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	
	final void searchFirstPage(){
		pageNumber = 0;
		loadedItems.clear();
		clickedFlags.clear();
		if(resultItems != null){
			resultItems.clear();
		}
		// Emptied and redrawn before the request, so old results disappear at once; the page goes
		// out as the string "0".
		resultAdapter.notifyDataSetChanged();
		
		serverDao.ConditionSelectCompanyInfoPage(keyword,pageNumber+"",requestListener);
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// The page number advances only when a request is sent. A request is sent only while searchType is
		// "normal", and it stays "loadmore" until something sets it back.
		if("normal".equals(searchType)){
			// After page 0, the first load-more asks for "1".
			pageNumber++;
			searchType = "loadmore";
			serverDao.ConditionSelectCompanyInfoPage(keyword,pageNumber+"",requestListener);
		}
		
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.search_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ExitApplication.getInstance().addActivity(this);
		setContentView(R.layout.search_company);
		serverDao = new ServerDao(SearchCompanyActivity.this, false);
		intent = new Intent();
		initViews();
		bindListeners();
		showKeyboard();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
		// timer exists from onCreate, since showKeyboard always creates it.
		timer.cancel();
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// clickedFlags and resultItems are indexed one lower than the list position.
		clickedFlags.set(position-1, 1);
		SearchCompanyViewHolder holder = (SearchCompanyViewHolder) view.getTag();
		// Greys the tapped title at once, matching the flag just stored.
		holder.titleView.setTextColor(getResources().getColor(R.color.DARKGRAY));
		
		intent.setClass(SearchCompanyActivity.this,CompanyInfo.class);
		// Field 1 of the row is the company id; PLATECODE is always "1" here, and the shared
		// intent keeps earlier extras.
		intent.putExtra("COMPANYID",(String) ((List)resultItems.get(position-1)).get(1));
		intent.putExtra("PLATECODE", "1");
		startActivity(intent);
	}
	
}
