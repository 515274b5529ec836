/*
 * Receives the advert blocks shown between knowledge rows. On "0000" it replaces hotList with the
 * ADVERTLISTINFO rows and posts 1004 so the list redraws with them. A null map, "0001" and other
 * codes send nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class KnowledgeOneLevelRefreshListener implements RequestListener {

	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelRefreshListener(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}

	@Override
	public void requestListener(Map data) {
		if (data != null && data.get("ERRORCODE").equals("0000")) {
			f.hotList = (ArrayList<List<Object>>) data.get("ADVERTLISTINFO");
			f.handler.sendEmptyMessage(1004);
		} else if (data != null && data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION = (String) data.get("ERRORDESTRIPTION");
		}
	}
}
