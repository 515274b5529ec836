/*
 * Handles each page of the tip list. "0000" appends KNOWLEDGELISTINFO to knowledgeList and posts
 * 1002, so the adapter gets the whole list; "0001" posts 1001, which only ends the loading state,
 * and shows the error description if there is one.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CleaningKnowledgeListener implements RequestListener {
	final CleaningKnowledge knowledge;
	CleaningKnowledgeListener(CleaningKnowledge activity) {
		knowledge = activity;
	}
	@Override
	public void requestListener(Map result) {
		if(result!=null&&result.get("ERRORCODE").equals("0000")){
			ArrayList list = (ArrayList) result.get("KNOWLEDGELISTINFO");
			// Appending keeps the earlier pages, so knowledgeList grows with each load-more.
			knowledge.knowledgeList.addAll(list);
			knowledge.handler.sendEmptyMessage(1002);
		}else if(result!=null&&result.get("ERRORCODE").equals("0001")){
			String ERRORDESTRIPTION = (String) result.get("ERRORDESTRIPTION");
			knowledge.handler.sendEmptyMessage(1001);
			if(ERRORDESTRIPTION!=null){
				MainThreadToast.show(knowledge, ERRORDESTRIPTION, Toast.LENGTH_SHORT);
			}
		}
	}
}
