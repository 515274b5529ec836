/*
 * Appends each page of the subject list reply to companyInfo.infoList and posts 1002, so
 * CompanyInfoHandler hands the list to the adapter and ends refresh and load-more. On "0001" it
 * posts 1001 to end them and shows the error text.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class SubjectListListener implements ServerDao.RequestListener {
	final ResidentialCompanyInfo companyInfo;

	SubjectListListener(ResidentialCompanyInfo companyInfo) {
		super();
		this.companyInfo = companyInfo;
	}

	@Override
	public void requestListener(Map map) {
		if(null != map && map.get("ERRORCODE").equals("0000")){
			ArrayList dataList = (ArrayList) map.get("SUBJECTACTLISTINFO");
			
			companyInfo.infoList.addAll(dataList);
			for(int i = 0;i < dataList.size();i++){
				// readFlags gains one 0 per new entry so it stays index-aligned with infoList; a
				// page of 10 items adds 10 zeros.
				companyInfo.readFlags.add(0);
			}
			companyInfo.handler.sendEmptyMessage(1002);
		}else if(null != map && map.get("ERRORCODE").equals("0001")){
			String errorDes = (String) map.get("ERRORDESTRIPTION");
			companyInfo.handler.sendEmptyMessage(1001);
			MainThreadToast.show(companyInfo, errorDes, Toast.LENGTH_SHORT);
		}
	}

}
