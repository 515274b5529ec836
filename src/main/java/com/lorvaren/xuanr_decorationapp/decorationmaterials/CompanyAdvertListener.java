/*
 * Handles the advert-list reply for MaterialsCompanyInfo. On code "0000" it stores the
 * ADVERTLISTINFO list in pendingItems and sends 1004, which CompanyInfoHandler answers by
 * refreshing companyAdapter.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class CompanyAdvertListener implements RequestListener {
	final MaterialsCompanyInfo activity;

	CompanyAdvertListener(
			MaterialsCompanyInfo materialscompanyinfo) {
		activity = materialscompanyinfo;
	}

	@Override
	public void requestListener(Map map) {
		// A null map, or any code other than "0000" and "0001", changes nothing.
		if (map != null && map.get("ERRORCODE").equals("0000")) {

			activity.pendingItems = (ArrayList) map.get("ADVERTLISTINFO");
			activity.handler.sendEmptyMessage(1004);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String s = (String) map.get("ERRORDESTRIPTION");
		}
	}

}
