/*
 * Handles the reply that carries a company's detail page for CompanyInfo, touching only activity
 * fields and leaving view work to the handler.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

/**
 * Replaces companyInfo and asks the handler to redraw. On 0001 it shows the server's description.
 */
class CompanyInfoPageListener implements RequestListener{

	final CompanyInfo activity;
	
	CompanyInfoPageListener(CompanyInfo activity){
		this.activity = activity;
	}
	
	@Override
	public void requestListener(Map map) {
		if(map!=null && map.get("ERRORCODE").equals("0000")){
			activity.companyInfo = (ArrayList) map.get("COMPANYTWOPAGE");
			// The handler answers 1003 with notifyDataSetChanged alone, so no new list is passed
			// to the adapter; codes other than "0000" and "0001" are ignored.
			activity.handler.sendEmptyMessage(1003);
		}
		else if(map!=null && map.get("ERRORCODE").equals("0001")){
			String errorDescription = (String) map.get("ERRORDESTRIPTION");
			//提示报错
			MainThreadToast.show(activity, errorDescription, Toast.LENGTH_SHORT);
		}
	}
}
