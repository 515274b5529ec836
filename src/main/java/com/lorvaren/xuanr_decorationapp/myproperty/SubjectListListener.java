package com.lorvaren.xuanr_decorationapp.myproperty;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

import java.util.ArrayList;
import java.util.Map;

/**
 * Appends a page of subjects, so repeated loads grow infoList rather than replacing it.
 */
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
				// One 0 flag per new row keeps readFlags the same length as infoList.
				companyInfo.readFlags.add(0);
			}
			companyInfo.handler.sendEmptyMessage(1002);
		}else if(null != map && map.get("ERRORCODE").equals("0001")){
			String errorDes = (String) map.get("ERRORDESTRIPTION");
			// Posted before the Looper calls because loop() blocks this thread.
			companyInfo.handler.sendEmptyMessage(1001);
			Looper.prepare();
			Toast.makeText(companyInfo, errorDes, Toast.LENGTH_SHORT).show();
			Looper.loop();
		}
	}

}
