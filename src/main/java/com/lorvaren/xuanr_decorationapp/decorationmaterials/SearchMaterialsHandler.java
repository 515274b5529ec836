/*
 * Updates SearchMaterialsActivity after a search load, with message 1001 on failure and 1002 on
 * completion. Both stop the list's refresh and load-more indicators and reset loadState to
 * "normal". Only 1002 hands the results to the adapter.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchMaterialsHandler extends Handler {
	final SearchMaterialsActivity activity;

	SearchMaterialsHandler(SearchMaterialsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// 加载失败，无已加载数据时显示空视图
			if (activity.searchResults.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.resultList.setVisibility(View.GONE);
			}
			activity.resultList.stopRefresh();
			activity.resultList.stopLoadMore();
			activity.loadState = "normal";
			break;
		case 1002:
			// 数据加载完成
			if (activity.searchResults.size() == 0) {

				activity.emptyView.setVisibility(View.VISIBLE);
				activity.resultList.setVisibility(View.GONE);
			} else {

				activity.emptyView.setVisibility(View.GONE);
				activity.resultList.setVisibility(View.VISIBLE);
				// setData runs only for a non-empty list, so an empty result leaves the adapter's
				// old data hidden behind the empty view.
				activity.resultAdapter.setData(activity.searchResults);
			}
			activity.resultList.stopRefresh();
			activity.resultList.stopLoadMore();
			activity.loadState = "normal";
			break;
		default:
			break;
		}
	}
}
