package com.lorvaren.xuanr_decorationapp;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1001 puts activity.userList into the adapter and ends the list's refresh and load-more;
 * other codes are ignored.
 */
class AnswerRequireHandler extends Handler {
	final AnswerRequireListActivity activity;

	AnswerRequireHandler(AnswerRequireListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			activity.adapter.setList(activity.userList);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			break;

		default:
			break;
		}
	}
}
