/*
 * Searches designers by keyword and lists the results page by page. Editor actions on searchEdit
 * go to SearchEditorActionListener, and all server replies go to one SearchResultListener.
 * reloadList starts over at page 0, while onLoadMore asks for the next page only when loadState is
 * "normal". Tapping a result marks it clicked and opens DesignerInfo for that user. dataList,
 * searchResults and clickedFlags are package fields shared with the adapter, the listeners and
 * SearchDesignerHandler.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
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
import java.util.TimerTask;

public class SearchDesignerActivity extends Activity implements OnClickListener, OnItemClickListener, XListViewListener {
	private View backButton;
	EditText searchEdit;
	XListView listView;
	SearchResultAdapter adapter;
	private Intent intent;
    /**
     * Zero-based page number, sent to the server as a string.
     */
    private int pageIndex=0;
    /**
     * onLoadMore acts only while this is "normal" and sets it to "loadmore", so a second pull
     * sends nothing until the value is set back to "normal".
     */
    String loadState="normal";
    ArrayList dataList;
    ArrayList searchResults;
    /**
     * One entry per search result, kept at the same length as searchResults; onItemClick sets an
     * entry to 1.
     */
    ArrayList clickedFlags;
    /**
     * Created as the activity is constructed on the main thread, so its messages run there.
     */
    Handler handler= new SearchDesignerHandler(this);
    private ServerDao serverDao;
	String keyword;
	TextView emptyText;
	private void initViews() {
		backButton = findViewById(R.id.back_button);
		searchEdit = (EditText)findViewById(R.id.search_edit);
		listView = (XListView)findViewById(R.id.dynamic_list);
		adapter=new SearchResultAdapter(this);
		dataList=new ArrayList();
		searchResults=new ArrayList();
		clickedFlags=new ArrayList();
		emptyText=(TextView)findViewById(R.id.empty_text);
	}

	private void initFocus() {
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
		// The keyboard is requested once, 50 ms after onCreate, from a Timer thread that cancels
		// itself after that single run.
		final Timer timer=new Timer();
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				InputMethodManager inputManager = 
			               (InputMethodManager)searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(searchEdit, 0);
				timer.cancel();
			}}, 50);
	}

	private void initListeners() {
		backButton.setOnClickListener(this);
		// Load-more is on and pull-to-refresh off, which is why onRefresh has an empty body.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// By its false and true flags, image loading keeps running during an ordinary scroll and
		// pauses during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			this.finish();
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
		serverDao = new ServerDao(this, false);
		setContentView(R.layout.designer_search_result_layout);
		intent = new Intent();
		initViews();
		initListeners();
		initFocus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// The row position is shifted by one to index the result lists, so row 1 opens result 0;
		// the row's tag must be a SearchResultViewHolder.
		clickedFlags.set(position - 1, 1);
		((SearchResultViewHolder)view.getTag()).titleView.setTextColor(getResources().getColor(R.color.orange));
		intent.setClass(this, DesignerInfo.class);
	    intent.putExtra("USERID", ((List<String>)searchResults.get(position - 1)).get(1));
	    intent.putExtra("PLATECODE", "1");
		startActivity(intent);
	}

	/**
	 * Resets to page 0 and empties all three lists before the request, so the list redraws empty
	 * while the reply is pending; whatever keyword holds is sent.
	 */
	final void reloadList() {
		pageIndex=0;
		dataList.clear();
		clickedFlags.clear();
		searchResults.clear();
		adapter.notifyDataSetChanged();
		serverDao.SelectgetUserListInfoPage(keyword, pageIndex+"" , requestListener);
	}
    /**
     * Initialised with the other fields at construction, so it exists before onCreate and before
     * any request is made.
     */
    private RequestListener requestListener=new SearchResultListener(this);
	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		// From "normal" with pageIndex 0, this moves to page 1 and requests "1"; the next pull
		// does nothing until loadState is "normal" again.
		if("normal".equals(loadState)){
			pageIndex++;
			loadState="loadmore";
			serverDao.SelectgetUserListInfoPage(keyword, pageIndex+"", requestListener);
		}
	}
}
