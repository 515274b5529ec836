/*
 * Handles the tip-detail reply. Code "0000" stores the KNOWEDGEPAGE list, copies its content
 * entries and then posts 1001 to the handler; "0001" shows the error description when there is
 * one; other codes and a null result change nothing.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CleaningKnowledgeItemListener implements RequestListener {
	final CleaningKnowledgeItem item;
	CleaningKnowledgeItemListener(CleaningKnowledgeItem activity) {
		item = activity;
	}

	@Override
	public void requestListener(Map result) {
		if(result!=null&&result.get("ERRORCODE").equals("0000")){
			item.detailInfo = (ArrayList) result.get("KNOWEDGEPAGE");
			// entries from index 4 on are the content lines
			for(int i= 4 ; i<item.detailInfo.size();i++){
				item.contentLines.add((String) item.detailInfo.get(i));
			}
			item.handler.sendEmptyMessage(1001);
		}else if(result!=null&&result.get("ERRORCODE").equals("0001")){
			String ERRORDESTRIPTION = (String) result.get("ERRORDESTRIPTION");
			if(ERRORDESTRIPTION!=null){
				MainThreadToast.show(item, ERRORDESTRIPTION, Toast.LENGTH_SHORT);
			}
		}
	}
}
