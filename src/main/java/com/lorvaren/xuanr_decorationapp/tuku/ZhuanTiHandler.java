package com.lorvaren.xuanr_decorationapp.tuku;

import android.os.Handler;
import android.os.Message;

class ZhuanTiHandler extends Handler {
	final ZhuanTiFragment fragment;

	ZhuanTiHandler(ZhuanTiFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Both cases call listView.stopRefresh() then stopLoadMore(); 1002 first hands the
		// accumulated item list to the adapter.
		switch (msg.what) {
		case 1001:// 请求数据失败时显示
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			break;
		case 1002:
			fragment.adapter.setList(fragment.itemList);
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			break;
		}

	}
}
