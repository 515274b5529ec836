/*
 * Handles the reply for the second topic list, the same way ActListCallback does for the first. On
 * code 0000 the SUBJECTACTLISTINFO rows are appended to secondTopicData and 1002 is posted so the
 * handler rebinds secondTopicAdapter. On code 0001 the server's description is toasted.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class WayListCallback implements ServerDao.RequestListener {

	final SpecialTopics owner;

	WayListCallback(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void requestListener(Map returnMessage) {

		if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0000")) {

			ArrayList list = (ArrayList) returnMessage.get("SUBJECTACTLISTINFO");
			
			// The rows are appended, so rows from any earlier reply stay in secondTopicData.
			owner.secondTopicData.addAll(list);
			owner.uiHandler.sendEmptyMessage(1002);

		} else if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0001")){
			String errorStr = (String) returnMessage.get("ERRORDESTRIPTION");
			MainThreadToast.show(owner, errorStr, Toast.LENGTH_SHORT);
		}
	}
};
