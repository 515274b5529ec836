/*
 * Takes the server's reply for a CompanyBoWen page: on "0000" it stores the COMPANYTHREEPAGE list
 * as itemList and posts 1001 so the handler builds the screen from it.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CompanyBoWenPageListener implements RequestListener{

	final CompanyBoWen activity;
	
	CompanyBoWenPageListener(CompanyBoWen activity){
		this.activity = activity;
	}
	
	@Override
	public void requestListener(Map map) {
		if(map!=null && map.get("ERRORCODE").equals("0000")){
			activity.itemList = (ArrayList) map.get("COMPANYTHREEPAGE");
			activity.handler.sendEmptyMessage(1001);
		}
		else if(map!=null && map.get("ERRORCODE").equals("0001")){
			// Only "0001" shows the server's description; any other code is dropped without
			// feedback.
			String errorDescription = (String) map.get("ERRORDESTRIPTION");
			//提示报错
			MainThreadToast.show(activity, errorDescription, Toast.LENGTH_SHORT);
		}
	}
}
