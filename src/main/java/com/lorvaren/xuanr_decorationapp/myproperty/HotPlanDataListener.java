/*
 * Handles the hot plan detail reply: "0000" stores the data and posts 1001 for HotPlanHandler,
 * while "0001" shows the server's error text as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class HotPlanDataListener implements ServerDao.RequestListener {
	final HotPlan hotPlan;

	HotPlanDataListener(HotPlan hotPlan) {
		super();
		this.hotPlan = hotPlan;
	}

	@Override
	public void requestListener(Map map) {
		if(null != map && map.get("ERRORCODE").equals("0000")){
			// items is set before the message is posted because the handler reads it by index as
			// soon as 1001 arrives.
			hotPlan.items = (ArrayList) map.get("BUILDINGWAYACT");
			hotPlan.handler.sendEmptyMessage(1001);
		}else if(null != map && map.get("ERRORCODE").equals("0001")){
			String errorDes = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(hotPlan, errorDes, Toast.LENGTH_SHORT);
		}
	}

}
