package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchCompanyHandler extends Handler {
	final SearchCompanyActivity activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	SearchCompanyHandler(SearchCompanyActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 重写消息处理函数
	 * 
	 * @param msg
	 *            发送来的消息
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// Message 1001 follows an error reply. With nothing loaded it shows the empty view; it ends
		// the refresh and load-more states, and resets searchType to "normal".
		case 1001:
			if (activity.loadedItems.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.resultListView.setVisibility(View.GONE);
			}
			activity.resultListView.stopRefresh();
			activity.resultListView.stopLoadMore();
			activity.searchType = "normal";

			break;
		case 1002:
			// Message 1002 follows a successful reply. With no loaded items the empty view is
			// shown; otherwise every loaded item is passed to the adapter.
			if (activity.loadedItems.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.resultListView.setVisibility(View.GONE);
			} else {
				activity.emptyView.setVisibility(View.GONE);
				activity.resultListView.setVisibility(View.VISIBLE);
				// 调用adapter的setList函数把加载到的数据项加载到adapter中
				activity.resultAdapter.setList(activity.loadedItems);
			}

			// Refresh and load-more are ended whether or not any results were found.
			activity.resultListView.stopRefresh();
			activity.resultListView.stopLoadMore();
			activity.searchType = "normal";

			break;
		default:
			break;
		}
	}
}
