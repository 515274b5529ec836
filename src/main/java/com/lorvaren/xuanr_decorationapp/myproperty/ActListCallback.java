/*
 * Handles the server reply for the topic's first list. On code 0000 it appends the
 * SUBJECTACTLISTINFO rows to the owner's topicData and posts 1001, so the handler rebinds
 * topicAdapter. On code 0001 it toasts the server's description.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class ActListCallback implements ServerDao.RequestListener {

	final SpecialTopics owner;

	ActListCallback(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void requestListener(Map returnMessage) {

		if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0000")) {

			ArrayList list = (ArrayList) returnMessage.get("SUBJECTACTLISTINFO");
			
			// The rows are appended, not swapped in, so rows from any earlier reply stay in
			// topicData.
			owner.topicData.addAll(list);
			owner.uiHandler.sendEmptyMessage(1001);

		} else if (returnMessage != null && returnMessage.get("ERRORCODE").equals("0001")){
			String errorStr = (String) returnMessage.get("ERRORDESTRIPTION");
			MainThreadToast.show(owner, errorStr, Toast.LENGTH_SHORT);
		}
	}
};
