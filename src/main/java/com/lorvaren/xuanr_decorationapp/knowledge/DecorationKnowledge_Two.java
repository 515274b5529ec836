/*
 * Paged list of knowledge items for one work id, titled with the passed user name. onCreate
 * requests page 0. ListLoadListener appends each reply to loadedItems with one 0 read flag per
 * row, and ListHandler's message 1002 hands the rows to the adapter and resets loadState.
 * Load-more fetches the next page only while loadState is "normal", so one page request runs at a
 * time. Tapping a row marks it read and opens DecorationKnowledgeInfo with its id and image.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作者装修知识详情列表界面
 * 
 */
public class DecorationKnowledge_Two extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	private View backButton;
	private String userName;
	private TextView titleView;
	private int pageIndex = 0;
	XListView listView;
	private String worksId;
	KnowledgeListAdapter listAdapter;
	/**
	 * Rows from every page loaded so far; the adapter keeps its own copy in displayedItems, made
	 * on each message 1002.
	 */
	ArrayList loadedItems;
	ArrayList displayedItems;
	/**
	 * One Integer per loaded row, at the same index as loadedItems: 0 unread, 1 read.
	 */
	ArrayList readFlags;
	private ServerDao serverDao;
	private Intent intent;
	/**
	 * "normal" when idle, and "loadmore" while a page request is pending.
	 */
	String loadState = "normal";
	Handler handler = new ListHandler(this);
	private ServerDao.RequestListener listener = new ListLoadListener(this);

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		backButton = findViewById(R.id.backButton);
		listView = (XListView) findViewById(R.id.listView);
		listAdapter = new KnowledgeListAdapter(this);
		loadedItems = new ArrayList();
		readFlags = new ArrayList();
		titleView = (TextView) findViewById(R.id.listTitle);
		titleView.setText(userName);
	}

	/**
	 * 设置监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		// 设置是否显示下拉刷新
		listView.setPullLoadEnable(true);
		// Pull-to-refresh is off, so only load-more is offered.
		listView.setPullRefreshEnable(false);
		// 设置监听器－用于下拉刷新
		listView.setXListViewListener(this);
		// 设置适配器
		listView.setAdapter(listAdapter);
		// 列表项点击监听器
		listView.setOnItemClickListener(this);
		// 快速滑动时暂停加载图片，提高滑动流畅度
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
	}

	@Override
	public void onRefresh() {
		// No data is reloaded here; after 3 seconds message 1001 just stops the indicators.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}

	@Override
	public void onLoadMore() {
		if ("normal".equals(loadState)) {
			// The index advances before the request, so after the first load at 0 the first pull
			// asks for page "1".
			++pageIndex;
			loadState = "loadmore";
			serverDao.GetDecorationKnowledgePage(worksId, pageIndex + "", listener);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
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
		setContentView(R.layout.common_list);
		serverDao = new ServerDao(this, false);
		worksId = getIntent().getStringExtra("WORKSID");
		userName = getIntent().getStringExtra("username");
		intent = new Intent();
		bindViews();
		bindListeners();
		// 获取列表数据
		serverDao.GetDecorationKnowledgePage(worksId, pageIndex + "", listener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The code treats list position 0 as a header row, so position 1 maps to index 0. The
		// title colour follows this flag the next time the row is drawn.
		readFlags.set(position - 1, 1);
		intent.setClass(this, DecorationKnowledgeInfo.class);
		// Each row is a list of strings: 0 image URL, 1 work id, 2 title, 3 summary, 4 date, the
		// same layout the adapter reads.
		intent.putExtra("WORKSID", ((List<String>) displayedItems.get(position - 1)).get(1));
		intent.putExtra("IMAGEURL", ((List<String>) displayedItems.get(position - 1)).get(0));
		startActivity(intent);
	}

}
