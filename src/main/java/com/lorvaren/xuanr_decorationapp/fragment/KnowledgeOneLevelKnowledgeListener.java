/*
 * Handles one page of knowledge rows. With ERRORCODE "0000" and a list, it appends the rows to
 * itemList, adds a 0 click flag for each row and posts 1002 to refresh the adapter. With "0000"
 * and no list, it posts 1001 after two seconds. On "0001" it posts 1001 at once.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class KnowledgeOneLevelKnowledgeListener implements RequestListener {

	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelKnowledgeListener(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}

	@Override
	public void requestListener(Map data) {
		if (data != null && data.get("ERRORCODE").equals("0000")) {
			ArrayList itemList = (ArrayList<List<Object>>) data.get("KNOWLEDGELISTINFO");

			if (null != itemList) {
				f.itemList.addAll(itemList);

				// One flag per appended row keeps clickFlags index-aligned with itemList, which
				// the adapter reads to color prices.
				for (int i = 0; i < itemList.size(); i++) {
					f.clickFlags.add(0);
				}
				f.handler.sendEmptyMessage(1002);
			} else {
				f.handler.sendEmptyMessageDelayed(1001, 2000);
			}
		} else if (data != null && data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION = (String) data.get("ERRORDESTRIPTION");
			f.handler.sendEmptyMessage(1001);
		}
	}
}
