/*
 * Updates DesignerInfo's list on the handler's thread. 1001 ends the refresh and load-more
 * indicators, and 1002 also hands the collected works to the adapter first. 1003 and 1004, posted
 * after the details and the adverts arrive, just redraw the list.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.os.Handler;
import android.os.Message;

class DesignerInfoHandler extends Handler {
	final DesignerInfo info;

	DesignerInfoHandler(DesignerInfo designerInfo) {
		info = designerInfo;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			info.worksListView.stopRefresh();
			info.worksListView.stopLoadMore();
			break;
		case 1002:
			info.listAdapter.setData(info.works);
			info.worksListView.stopRefresh();
			info.worksListView.stopLoadMore();
			break;
		case 1003:
			info.listAdapter.notifyDataSetChanged();
			break;
		case 1004:
			info.listAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
