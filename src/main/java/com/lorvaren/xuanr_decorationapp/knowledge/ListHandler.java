/*
 * Applies list load results for the list screen. 1001 only stops the refresh and load-more
 * indicators; 1002 first gives loadedItems to the adapter. Both set loadState back to "normal" so
 * another page can be requested.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.os.Handler;
import android.os.Message;

class ListHandler extends Handler {
	final DecorationKnowledge_Two owner;

	ListHandler(DecorationKnowledge_Two owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			owner.listView.stopRefresh();
			owner.listView.stopLoadMore();
			owner.loadState = "normal";
			break;
		case 1002:
			owner.listAdapter.setItems(owner.loadedItems);
			owner.listView.stopRefresh();
			owner.listView.stopLoadMore();
			owner.loadState = "normal";
			break;
		default:
			break;
		}
	}
}
