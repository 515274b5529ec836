/*
 * Handles the reply that carries the building's header data. On code 0000 it installs the
 * BUILDINGTWOPAGEUP list as the owner's headerData and posts 1003. On code 0001 it toasts the
 * server's description. Any other code, or a null map, changes nothing.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class BuildingTwoPageCallback implements ServerDao.RequestListener {
	final SpecialTopics owner;

	BuildingTwoPageCallback(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void requestListener(Map returnMessage) {

		if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0000")) {
			// The list is replaced whole. Message 1003 makes updateHeader read its indexes 0 and
			// 1.
			owner.headerData = (ArrayList) returnMessage.get("BUILDINGTWOPAGEUP");
			owner.uiHandler.sendEmptyMessage(1003);
		} else if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0001")){
			String errorStr = (String) returnMessage.get("ERRORDESTRIPTION");
			MainThreadToast.show(owner, errorStr, Toast.LENGTH_SHORT);
		}
	}
};
