/*
 * Shows one cleaning tip, fetched by the WORKSID extra, as a header with a title and a time
 * followed by a list of text and image rows. onCreate builds the views and then requests the tip.
 * CleaningKnowledgeItemListener stores the reply in detailInfo and contentLines and posts message
 * 1001, after which the handler fills the header and hands contentLines to the adapter. The header
 * stays hidden until that message arrives.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

import java.util.ArrayList;

public class CleaningKnowledgeItem extends Activity implements OnClickListener{
	private ServerDao serverDao;
	private View backButton;
	private ListView listView;
	TextView headingView;
	TextView nameView;
	TextView primaryView;
	TextView secondaryView;
	CleaningKnowledgeItemAdapter adapter;
	ArrayList adapterItems;
	ArrayList contentLines;
	ArrayList detailInfo;
	String itemId;
	private LinearLayout headerInfo;
	private String worksId;
	View headerView;
	Handler handler = new CleaningKnowledgeItemHandler(this);
	private RequestListener listener = new CleaningKnowledgeItemListener(this);
	private void initViews() {
		// Inflated without a parent and added as a list header below, so its views scroll with the
		// content.
		headerView = getLayoutInflater().inflate(R.layout.company_info_header, null);
		headerInfo = (LinearLayout) headerView.findViewById(R.id.cleaning_knowledge_item_basic_info);
		headerInfo.setVisibility(View.GONE);
		nameView = (TextView) headerView.findViewById(R.id.cleaning_knowledge_item_tititle);
		headingView = (TextView) headerView.findViewById(R.id.common_title_text);
		primaryView = (TextView) headerView.findViewById(R.id.cleaning_knowledge_item_date_and_clicks);
		secondaryView = (TextView) headerView.findViewById(R.id.cleaning_konwledge_item_detail_time);
		headerView.setVisibility(View.GONE);
		backButton = findViewById(R.id.common_title_back);
		listView = (ListView) findViewById(R.id.cleaning_content_knowledge_list);
		adapter = new CleaningKnowledgeItemAdapter(this);
		// Must exist before the request in onCreate, since the listener appends to it.
		contentLines = new ArrayList();
		// Added before bindListeners sets the adapter; on older platform versions ListView rejects
		// headers added after setAdapter.
		listView.addHeaderView(headerView);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		listView.setAdapter(adapter);
		// Going by xUtils' PauseOnScrollListener arguments, image loading keeps running during
		// plain scrolling and pauses during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(BitmapUtilsHolder.getBitmapUtils(this), false, true));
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
		setContentView(R.layout.cleaning_knowledge_item_layout);
		serverDao = new ServerDao(this,false);
		// Read before initViews and the request; a missing extra is passed on as null.
		worksId = this.getIntent().getStringExtra("WORKSID");
		initViews();
		bindListeners();
		serverDao.GetKnowledgeInfo(worksId, listener);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		serverDao.setExit(true);
	}
}
