/*
 * Handles each page reply for the list screen. On "0000" it appends the page's rows to
 * loadedItems, adds one unread flag per row and posts 1002 to show them; on "0001" it posts 1001
 * and shows any server description.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class ListLoadListener implements ServerDao.RequestListener {
	final DecorationKnowledge_Two owner;

	ListLoadListener(DecorationKnowledge_Two owner) {
		this.owner = owner;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			ArrayList lists = (ArrayList) map.get("KNOWLEDGELISTINFO");
			owner.loadedItems.addAll(lists);
			// One flag per row keeps readFlags index-aligned with loadedItems; a page of 10 rows
			// adds 10 zeros.
			for (int i = 0; i < lists.size(); ++i) {
				owner.readFlags.add(0);
			}
			owner.handler.sendEmptyMessage(1002);
			return;
		}
		String msg;
		if (map != null && map.get("ERRORCODE").equals("0001")) {
			msg = (String) map.get("ERRORDESTRIPTION");
			owner.handler.sendEmptyMessage(1001);
			if (msg != null) {
				MainThreadToast.show(owner, msg, Toast.LENGTH_SHORT);
			}
		}
	}
}
