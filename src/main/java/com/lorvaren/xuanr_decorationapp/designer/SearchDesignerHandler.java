/*
 * Handles the outcome of the search request on the handler's thread: 1001 follows a failed reply
 * and 1002 a successful one, both sent by SearchResultListener. Each case stops the list's refresh
 * and load-more indicators and sets loadState back to "normal".
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchDesignerHandler extends Handler {

	final SearchDesignerActivity activity;

	SearchDesignerHandler(SearchDesignerActivity outerInstance) {
		activity = outerInstance;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// On failure, results already shown stay on screen; only an empty list switches to the
			// empty text.
			if (activity.dataList.size() == 0) {
				activity.emptyText.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.loadState = "normal";
			break;
		case 1002:
			if (activity.dataList.size() == 0) {
				activity.emptyText.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.emptyText.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				activity.adapter.setList(activity.dataList);
			}

			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.loadState = "normal";
			break;
		}
		return;
	}
}
