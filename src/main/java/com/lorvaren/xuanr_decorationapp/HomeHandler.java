/*
 * Handles banner setup, page switching and storing the service phone. 1001 splits fields 3 and 4
 * of the first tempList row into advertUrls and advertList and calls initBanner. 1002 moves
 * bannerPager to currentPage, and 1003 saves servicePhone through AccessTokenKeeper.
 */
package com.lorvaren.xuanr_decorationapp;

import android.os.Handler;
import android.os.Message;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;

/**********************************************************
 * Handler类，主要用以设置广告数据、切换广告页及保存客服电话
 **********************************************************/
class HomeHandler extends Handler {
	final HomeActivity activity;
	HomeHandler(HomeActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			// 设置广告数据
			case 1001:
				// The text is split on "&::&", so "a&::&b" gives ["a","b"]; the pieces are
				// appended after any entries already in the lists.
				String[] image_urls = (((String) activity.tempList.get(0).get(3)).split("&::&"));
				for (int i = 0; i < image_urls.length; i++)
					activity.advertUrls.add(image_urls[i]);
				String[] title = (((String) activity.tempList.get(0).get(4)).split("&::&"));
				for (int i = 0; i < title.length; i++)
					activity.advertList.add(title[i]);
				activity.initBanner();
				break;
			// 切换到当前页
			case 1002:
				activity.bannerPager.setCurrentItem(activity.currentPage);
				break;
			// 设置客服电话
			case 1003:
				AccessTokenKeeper.writePhoneNum(activity, activity.servicePhone);
				break;
			default:
				break;
		}
	}
}
