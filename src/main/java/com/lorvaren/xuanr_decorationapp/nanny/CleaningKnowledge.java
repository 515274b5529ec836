/*
 * Shows a paged list of cleaning tips for the company type passed in the COMPANYTYPE extra, and
 * opens a tip's detail screen when one is tapped. onCreate fetches page 0 through ServerDao.
 * CleaningKnowledgeListener appends each returned page to knowledgeList and posts to the handler,
 * which hands the list to the adapter and resets loadState. loadState is shared with the handler:
 * it is "loadmore" while a page request is pending and "normal" otherwise, which stops
 * pull-to-load from firing a second request.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.view.XListView;
import com.lorvaren.xuanr_decorationapp.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CleaningKnowledge extends Activity implements OnClickListener,OnItemClickListener,XListViewListener{
	private ServerDao serverDao;
	private View backButton;
	private Intent intent;
	XListView listView;
	CleaningKnowledgeAdapter adapter;
	ArrayList knowledgeList ;
	ArrayList itemList;
	private TextView titleView;
	/**
	 * Zero-based page number sent to the server; onCreate requests page 0, and each accepted
	 * load-more increments it before the request.
	 */
	private int pageIndex = 0;
	String loadState ="normal";
	/**
	 * Created with the activity, so its messages are handled on the thread that built the
	 * activity; the listener posts to it rather than touching views itself.
	 */
	Handler handler = new CleaningKnowledgeHandler(this);
	private RequestListener listener = new CleaningKnowledgeListener(this);
	private void initViews(){
		backButton = findViewById(R.id.common_title_back);
		listView = (XListView) findViewById(R.id.cleaning_list_view);
		adapter = new CleaningKnowledgeAdapter(this);
		knowledgeList = new ArrayList();
		titleView = (TextView) findViewById(R.id.common_title_text);
		titleView.setText("住宅环境保洁常识");
	}
	private void bindListeners(){
		backButton.setOnClickListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	@Override
	public void onRefresh() {
		// Only ends the indicators after three seconds, through message 1001; no data is
		// requested.
		handler.sendEmptyMessageDelayed(1001, 3000);
	}
	@Override
	public void onLoadMore() {
		// A pending request leaves loadState at "loadmore", so repeated pulls are ignored until
		// the handler sets it back to "normal".
		if("normal".equals(loadState)){
			pageIndex++;
			loadState = "loadmore";
			serverDao.GetKnowledgeList(getIntent().getStringExtra("COMPANYTYPE"), pageIndex+"", listener);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title_back://标题返回按钮
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.cleaning_layout);
		serverDao = new ServerDao(this,false);
		intent = new Intent();
		String kind = this.getIntent().getStringExtra("COMPANYTYPE");
		initViews();
		bindListeners();
		serverDao.GetKnowledgeList(kind, pageIndex+"", listener);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		intent.setClass(this, CleaningKnowledgeItem.class);
		// position - 1 skips the list header
		intent.putExtra("WORKSID", (String) ((List)itemList.get(position-1)).get(0));
		startActivity(intent);
	}
}
