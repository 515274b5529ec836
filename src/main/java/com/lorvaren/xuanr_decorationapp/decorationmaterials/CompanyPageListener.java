package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

class CompanyPageListener implements RequestListener {
	final MaterialsCompanyInfo activity;

	CompanyPageListener(
			MaterialsCompanyInfo materialscompanyinfo) {
		activity = materialscompanyinfo;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {

			// infoRows is replaced, then 1003 fills in the company info.
			activity.infoRows = (ArrayList) map.get("COMPANYTWOPAGE");
			activity.handler.sendEmptyMessage(1003);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String s = (String) map.get("ERRORDESTRIPTION");
			// Toast needs a Looper here. loop() holds this thread until that looper quits.
			Looper.prepare();
			Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
			Looper.loop();
		}
	}

}
