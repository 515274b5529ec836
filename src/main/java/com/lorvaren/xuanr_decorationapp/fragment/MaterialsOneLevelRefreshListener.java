/*
 * Receives the advert blocks for the materials list. On "0000" it replaces sectionList with the
 * ADVERTLISTINFO rows and posts 1004 so the adapter redraws. A null map, "0001" or other codes
 * change nothing and send no message.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MaterialsOneLevelRefreshListener implements RequestListener {

	final MaterialsOneLevelInterface f;

	MaterialsOneLevelRefreshListener(MaterialsOneLevelInterface materialsOneLevelInterface) {
		f = materialsOneLevelInterface;
	}

	@Override
	public void requestListener(Map data) {
		if (data != null && data.get("ERRORCODE").equals("0000")) {
			f.sectionList = (ArrayList<List<Object>>) data.get("ADVERTLISTINFO");
			f.handler.sendEmptyMessage(1004);
		} else if (data != null && data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION = (String) data.get("ERRORDESTRIPTION");
		}
	}
}
