/*
 * Runs the list screen's UI updates: message 1002 pushes knowledgeList into the adapter, and 1001
 * only stops the pull indicators; both set loadState back to "normal" so the next load-more is
 * accepted.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.os.Handler;
import android.os.Message;

class CleaningKnowledgeHandler extends Handler {
	final CleaningKnowledge knowledge;
	CleaningKnowledgeHandler(CleaningKnowledge activity) {
		knowledge = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			knowledge.listView.stopRefresh();
			knowledge.listView.stopLoadMore();
			knowledge.loadState = "normal";
			break;

		case 1002:
			knowledge.adapter.setItems(knowledge.knowledgeList);
			knowledge.listView.stopRefresh();
			knowledge.listView.stopLoadMore();
			knowledge.loadState = "normal";
			break;

		default:
			break;
		}
	}
}
