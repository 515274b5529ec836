/*
 * Handles the product list reply for MaterialSeries. On "0000" it records the MERCHANTPICTURE
 * value as seriesCode, appends the products to productList and sends 1002; on "0001" it sends 1001
 * and toasts the error text.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class MaterialSeriesListener implements RequestListener {
	final MaterialSeries activity;

	MaterialSeriesListener(MaterialSeries game) {
		activity = game;
	}

	@Override
	public void requestListener(Map map) {
		
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			activity.seriesCode = map.get("MERCHANTPICTURE").toString();
			ArrayList	arrayList = (ArrayList) map.get("MERCHANTPRODUCTLISTINFO");
		
			// Appending lets each further page extend the rows already collected.
			activity.productList.addAll(arrayList);	
			activity.handler.sendEmptyMessage(1002);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String	errorText = (String) map.get("ERRORDESTRIPTION");
			activity.handler.sendEmptyMessage(1001);
			MainThreadToast.show(activity, errorText, Toast.LENGTH_SHORT);
		}
	}

}
