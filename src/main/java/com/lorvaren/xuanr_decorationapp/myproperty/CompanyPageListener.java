/*
 * Handles the company page reply: "0000" stores the data and posts 1003 so CompanyInfoHandler
 * redraws the adapter, while "0001" shows the server's error text as a long toast.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CompanyPageListener implements ServerDao.RequestListener {
	final ResidentialCompanyInfo companyInfo;

	CompanyPageListener(ResidentialCompanyInfo companyInfo) {
		super();
		this.companyInfo = companyInfo;
	}

	@Override
	public void requestListener(Map map) {
		if(null != map && map.get("ERRORCODE").equals("0000")){
			// dataList is replaced, not merged, so each successful reply discards the previous
			// page data.
			companyInfo.dataList = (ArrayList) map.get("BUILDCOMPANYTHREEPAGE");
			
			companyInfo.handler.sendEmptyMessage(1003);
		}else if(null != map && map.get("ERRORCODE").equals("0001")){
			String errorDes = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(companyInfo, errorDes, Toast.LENGTH_LONG);
		}
	}

}
