package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stores the fetched page for CompanyBoWen and leaves the display to its handler.
 */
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
			String errorDescription = (String) map.get("ERRORDESTRIPTION");
			// Looper.prepare throws on a thread that already has a Looper. Looper.loop does not
			// return until the looper quits, so nothing after it runs on this thread.
			Looper.prepare();
			//提示报错
        	Toast.makeText(activity, errorDescription, Toast.LENGTH_SHORT).show();
        	Looper.loop();
		}
	}
}
