/*
 * On ERRORCODE "0000" it stores the ADVERTLISTINFO rows in tempList and posts 1001, so the banner
 * handler builds the adverts. On "0001" it shows a long toast with the description.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**********************************************************
 * 请求结果监听类，主要用以显示请求结果Toast，并初始化广告界面信息
 **********************************************************/
class HomeAdvertRequestListener implements ServerDao.RequestListener {
	final HomeActivity activity;
	HomeAdvertRequestListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			// 广告数据更新
			activity.tempList = (ArrayList<List<String>>) result.get("ADVERTLISTINFO");
			// tempList is assigned before the message because HomeHandler's case 1001 reads its
			// first row.
			activity.bannerHandler.sendEmptyMessage(1001);
		} else if (result != null && result.get("ERRORCODE").equals("0001")) {
			final String str = (String) result.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, str, Toast.LENGTH_LONG);
		}
	}
}
