/*
 * Receives the server's advert-list reply. On code "0000" it appends the returned list to
 * advertItems and posts 1001 to splashHandler; on "0001" it posts 1002. A null map or any other
 * code posts nothing, so no message is sent at all.
 */
package com.lorvaren.xuanr_decorationapp;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class AdvertListener implements RequestListener {
	final MainActivity activity;

	AdvertListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestListener(Map map) {
		if (null != map && map.get("ERRORCODE").equals("0000")) {
			ArrayList ADList = (ArrayList) map.get("ADVERTLISTINFO");
			activity.advertItems.addAll(ADList);
			activity.splashHandler.sendEmptyMessage(1001);
		} else if (null != map && map.get("ERRORCODE").equals("0001")) {
			String errorDescription = (String) map
					.get("ERRORDESTRIPTION");
			activity.splashHandler.sendEmptyMessage(1002);
		}
	}
}
