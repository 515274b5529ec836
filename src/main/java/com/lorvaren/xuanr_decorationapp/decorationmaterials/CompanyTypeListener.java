/*
 * Collects merchant types for MaterialsCompanyInfo. Each success appends to seriesList and sends
 * 1002, so the adapter is updated and the list indicators stop; "0001" sends 1001 and toasts the
 * server's error text.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CompanyTypeListener implements RequestListener {
	final MaterialsCompanyInfo activity;

	CompanyTypeListener(
			MaterialsCompanyInfo materialscompanyinfo) {
		activity = materialscompanyinfo;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			ArrayList arrayList = (ArrayList) map.get("MERCHANTTYPELISTINFO");
			activity.seriesList.addAll(arrayList);
			// One 0 flag per new row keeps selectedFlags the same length as seriesList; for
			// example, 4 existing rows plus 3 new ones give 7 of each.
			for (int i = 0; i < arrayList.size(); i++)
				activity.selectedFlags.add(Integer.valueOf(0));
			activity.handler.sendEmptyMessage(1002);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String errorText = (String) map.get("ERRORDESTRIPTION");
			activity.handler.sendEmptyMessage(1001);
			MainThreadToast.show(activity, errorText, Toast.LENGTH_SHORT);
		}
	}

}
