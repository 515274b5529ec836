/*
 * Handles the ad-list server reply for ResidentialCompanyInfo; any other code, or a null map,
 * changes nothing.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.Map;

class AdvertListener implements ServerDao.RequestListener {
	final ResidentialCompanyInfo companyInfo;

	AdvertListener(ResidentialCompanyInfo companyInfo) {
		super();
		this.companyInfo = companyInfo;
	}

	@Override
	public void requestListener(Map map) {
		if(null != map && map.get("ERRORCODE").equals("0000")){
			// On code "0000" the whole listItems list is replaced, then 1004 asks
			// CompanyInfoHandler to redraw the adapter on its thread.
			companyInfo.listItems = (ArrayList) map.get("ADVERTLISTINFO");
			
			companyInfo.handler.sendEmptyMessage(1004);
		}else if(null != map && map.get("ERRORCODE").equals("0001")){
			// For code "0001" the error text is read but not shown.
			String errorDes = (String) map.get("ERRORDESTRIPTION");
			
		}
	}

}
