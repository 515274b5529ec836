/*
 * Handles one page of company rows for the materials list. On "0000" it appends them to itemList2,
 * adds a 0 click flag for each row and posts 1002 so the handler gives itemList2 to the adapter.
 * On "0001" it posts 1001, which only stops the refresh and load-more indicators.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MaterialsOneLevelCompanyListener implements RequestListener {

	final MaterialsOneLevelInterface f;

	MaterialsOneLevelCompanyListener(MaterialsOneLevelInterface materialsOneLevelInterface) {
		f = materialsOneLevelInterface;
	}

	@Override
	public void requestListener(Map data) {
		if (data != null && data.get("ERRORCODE").equals("0000")) {
			ArrayList itemList = (ArrayList<List<Object>>) data.get("COMPANYLISTINFO");
			f.itemList2.addAll(itemList);

			// One flag per row keeps clickFlags the same length and order as itemList2.
			for (int i = 0; i < itemList.size(); i++) {
				f.clickFlags.add(0);
			}

			f.handler.sendEmptyMessage(1002);
		} else if (data != null && data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION = (String) data.get("ERRORDESTRIPTION");
			f.handler.sendEmptyMessage(1001);
		}
	}
}
