/*
 * Receives the advert list for the topic screen. On code 0000 it replaces the owner's advertList
 * with the ADVERTLISTINFO rows and posts 1004, which refreshes the topic adapter.
 * TopicAdClickListener later reads these rows by position. On code 0001 it only reads the
 * description.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.Map;

class SpecialAdvertCallback implements ServerDao.RequestListener {
	final SpecialTopics owner;

	SpecialAdvertCallback(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void requestListener(Map returnMessage) {

		if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0000")) {

			owner.advertList = (ArrayList) returnMessage.get("ADVERTLISTINFO");
			owner.uiHandler.sendEmptyMessage(1004);
		} else if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0001")){
			String errorStr = (String) returnMessage.get("ERRORDESTRIPTION");

		}
	}
};
