/*
 * Does the follow-up work for the knowledge page's network callbacks, chosen by message code. 1002
 * gives the accumulated itemList to the adapter and ends the refresh and load-more indicators, and
 * 1001 only ends them. 1004 redraws the list for new advert blocks, and 1003 builds the banner
 * from the first sectionList row.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 数据加载完成后刷新列表与广告栏
 */
class KnowledgeOneLevelHandler extends Handler {

	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelHandler(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
			case 1004:
				f.adapter.notifyDataSetChanged();
				break;
			case 1003:
				// Fields 3 and 4 are "&::&"-joined strings. Their parts are appended to bannerData
				// and advertList before initBanner reads them, so "a&::&b" adds two entries.
				String[] strs = ((String) ((List) f.sectionList.get(0)).get(3)).split("&::&");
				for (int i = 0; i < strs.length; i++) {
					f.bannerData.add(strs[i]);
				}
				String[] strss = ((String) ((List) f.sectionList.get(0)).get(4)).split("&::&");
				for (int i = 0; i < strss.length; i++) {
					f.advertList.add(strss[i]);
				}
				try {
					// An exception from initBanner is printed and not rethrown, so handleMessage
					// still returns normally.
					f.initBanner();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1002:
				f.adapter.updateList(f.itemList);
				f.listView.stopRefresh();
				f.listView.stopLoadMore();
				f.loadState = "normal";
				break;
			case 1001:
				f.listView.stopRefresh();
				f.listView.stopLoadMore();
				f.loadState = "normal";
				break;
		}

	}
}
