/*
 * Runs CompanyInfo's list updates on the main thread for messages from its request listeners: 1001
 * and 1002 end pull-refresh and load-more, 1002 also rebinds articles, and 1003 and 1004 just
 * redraw.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.os.Handler;
import android.os.Message;

class CompanyInfoHandler extends Handler{

	final CompanyInfo activity;
	
	CompanyInfoHandler(CompanyInfo activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		// Sent when a page fails, so nothing is rebound.
		case 1001:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			break;
		case 1002://设置适配器数据
			// Passes the whole articleList, which the listener has already grown.
			activity.adapter.setList(activity.articleList);
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			break;
		case 1003:
			activity.adapter.notifyDataSetChanged();
			break;
		case 1004:
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
