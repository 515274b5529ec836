/*
 * Takes the reply for CompanyInfo's advert rows: on "0000" it replaces pendingList with
 * ADVERTLISTINFO and posts 1004 so the adapter redraws. Any other reply leaves pendingList
 * unchanged and shows nothing.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class CompanyInfoAdvertListener implements RequestListener{

	final CompanyInfo activity;
	
	CompanyInfoAdvertListener(CompanyInfo activity){
		this.activity = activity;
	}
	
	@Override
	public void requestListener(Map map) {
		if(map!=null && map.get("ERRORCODE").equals("0000")){
			activity.pendingList = (ArrayList) map.get("ADVERTLISTINFO");
			activity.handler.sendEmptyMessage(1004);
		}
		else if(map!=null && map.get("ERRORCODE").equals("0001")){
			String errorDescription = (String) map.get("ERRORDESTRIPTION");
		}
	}
}
