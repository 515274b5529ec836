/*
 * Does the materials page's follow-up work for its network callbacks, chosen by message code. 1003
 * builds the banner from the first advertList row. 1002 gives the accumulated companies to the
 * adapter and ends the refresh and load-more indicators, while 1001 only ends them, and 1004
 * redraws.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 数据加载完成后刷新列表与广告栏
 */
class MaterialsOneLevelHandler extends Handler {

	final MaterialsOneLevelInterface f;

	MaterialsOneLevelHandler(MaterialsOneLevelInterface materialsOneLevelInterface) {
		f = materialsOneLevelInterface;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1003:
			// Field 3 of the advert row holds the banner images and field 4 the texts. Both are
			// "&::&"-joined, so "a&::&b&::&c" adds three entries. The texts go into itemList,
			// which the banner click later sends.
			String[] strs = ((String) ((List) f.advertList.get(0)).get(3)).split("&::&");
			for (int i = 0; i < strs.length; i++) {
				f.bannerData.add(strs[i]);
			}

			String[] strss = ((String) ((List) f.advertList.get(0)).get(4)).split("&::&");
			for (int i = 0; i < strss.length; i++) {
				f.itemList.add(strss[i]);
			}
			// An exception from initBanner is printed and not rethrown, so handleMessage still
			// returns normally.
			try {
				f.initBanner();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case 1002:
			f.adapter.setItems(f.itemList2);
			f.listView.stopRefresh();
			f.listView.stopLoadMore();
			f.loadState = "normal";
			break;
		// Block adverts have arrived; redraw so the every-fifth-row blocks pick them up.
		case 1004:
			f.adapter.notifyDataSetChanged();
			break;
		case 1001:
			f.listView.stopRefresh();
			f.listView.stopLoadMore();
			f.loadState = "normal";
			break;
		}

	}
}
