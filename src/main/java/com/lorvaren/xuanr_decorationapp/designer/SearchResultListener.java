/*
 * Receives the designer search reply. On ERRORCODE "0000" it appends the USERLISTINFO entries to
 * the activity's dataList, adds one 0 to clickedFlags per entry so both lists stay the same
 * length, and sends 1002. On "0001" it sends 1001. A null map or any other code sends no message.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.Map;

class SearchResultListener implements ServerDao.RequestListener {
	final SearchDesignerActivity activity;

	SearchResultListener(SearchDesignerActivity a) {
		activity = a;
	}

	public void requestListener(Map map) {
		String errorDesc;
		Object userList;
		errorDesc = null;
		if (map != null && ((String) map.get("ERRORCODE"))
				.equals("0000")) {
			userList = (ArrayList) map.get("USERLISTINFO");
			activity.dataList.addAll((ArrayList) userList);
			for (int count = 0; count < ((ArrayList) userList).size(); count++) {
				activity.clickedFlags.add(Integer.valueOf(0));
			}
			activity.handler.sendEmptyMessage(1002);
			System.out.println((new StringBuilder(
					"~~~~~~~~~~~~~~").append(((ArrayList) userList).size()).append(
					"~~~~~~~~~~~~~~~~")).toString());
		} else if (map != null
				&& ((String) map.get("ERRORCODE"))
						.equals("0001")) {
			errorDesc = (String) map.get("ERRORDESTRIPTION");
			activity.handler.sendEmptyMessage(1001);
		}
	}
}
