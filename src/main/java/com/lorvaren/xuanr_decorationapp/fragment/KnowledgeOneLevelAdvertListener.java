/*
 * Receives the banner advert response. Only ERRORCODE "0000" touches the fragment or posts a
 * message. "0001", other codes and a null map leave everything unchanged and send nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class KnowledgeOneLevelAdvertListener implements RequestListener {

	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelAdvertListener(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}

	@Override
	public void requestListener(Map data) {
		if (data != null && data.get("ERRORCODE").equals("0000")) {
			// The response replaces sectionList, which the handler reads on 1003 for the banner.
			f.sectionList = (ArrayList<List<Object>>) data.get("ADVERTLISTINFO");
			f.handler.sendEmptyMessage(1003);
		} else if (data != null && data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION = (String) data.get("ERRORDESTRIPTION");
		}

	}
}
