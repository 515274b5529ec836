/*
 * Receives the materials page's banner advert response. On "0000" it replaces advertList with the
 * ADVERTLISTINFO rows and posts 1003 so the handler builds the banner from the first row. A null
 * map or any other code sends nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MaterialsOneLevelAdvertListener implements RequestListener {

	final MaterialsOneLevelInterface f;

	MaterialsOneLevelAdvertListener(MaterialsOneLevelInterface materialsOneLevelInterface) {
		f = materialsOneLevelInterface;
	}

	@Override
	public void requestListener(Map data) {
		if (data != null && data.get("ERRORCODE").equals("0000")) {
			f.advertList = (ArrayList<List<Object>>) data.get("ADVERTLISTINFO");
			f.handler.sendEmptyMessage(1003);
		} else if (data != null && data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION = (String) data.get("ERRORDESTRIPTION");
		}
	}
}
