package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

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
			// MERCHANTPICTURE becomes seriesCode, the header image address the handler displays.
			// Products are appended, so pages accumulate.
			activity.seriesCode = map.get("MERCHANTPICTURE").toString();
			ArrayList	arrayList = (ArrayList) map.get("MERCHANTPRODUCTLISTINFO");
		
			activity.productList.addAll(arrayList);	
			activity.handler.sendEmptyMessage(1002);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String	errorText = (String) map.get("ERRORDESTRIPTION");
			// 1001 is sent before the toast because loop() below does not return.
			activity.handler.sendEmptyMessage(1001);
			Looper.prepare();
			Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show();
			Looper.loop();  
		}
	}

}
