/*
 * Receives search pages for SearchMaterialsActivity. On "0000" it appends the COMPANYLISTINFO rows
 * to searchResults, adds one 0 flag per row to clickedFlags, sends 1002 to uiHandler and prints
 * the row count; on "0001" it sends 1001.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class SearchResultListener implements RequestListener {
	final SearchMaterialsActivity activity;

	SearchResultListener(SearchMaterialsActivity searchmaterialsactivity) {
		activity = searchmaterialsactivity;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			ArrayList arraylist = (ArrayList) map.get("COMPANYLISTINFO");

			activity.searchResults.addAll(arraylist);
			// Keeping one flag per row means a page of 10 rows adds 10 unclicked flags.
			for (int i = 0; i < arraylist.size(); i++)
				activity.clickedFlags.add(Integer.valueOf(0));

			activity.uiHandler.sendEmptyMessage(1002);

			System.out
					.println((new StringBuilder("~~~~~~~~~~~~~~")).append(
							arraylist.size()).append("~~~~~~~~~~~~~~~~")
							.toString());
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String s = (String) map.get("ERRORDESTRIPTION");
			activity.uiHandler.sendEmptyMessage(1001);
		}
	}
}
