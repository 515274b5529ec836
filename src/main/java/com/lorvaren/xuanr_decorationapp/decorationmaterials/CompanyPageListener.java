/*
 * Receives the company page reply for MaterialsCompanyInfo. On "0000" it stores COMPANYTWOPAGE in
 * infoRows and sends 1003, so the handler calls fillCompanyInfo; on "0001" it shows the server's
 * ERRORDESTRIPTION text as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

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

			activity.infoRows = (ArrayList) map.get("COMPANYTWOPAGE");
			activity.handler.sendEmptyMessage(1003);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String s = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, s, Toast.LENGTH_SHORT);
		}
	}

}
