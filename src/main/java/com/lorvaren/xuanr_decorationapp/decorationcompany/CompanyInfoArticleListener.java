/*
 * Receives one page of CompanyInfo articles and leaves all view work to the handler: message 1002
 * rebinds the grown list, while 1001 only stops the refresh and load-more indicators.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

/**
 * Appends a page of articles and keeps clickedStates the same length, adding one 0 per new article.
 */
class CompanyInfoArticleListener implements RequestListener{

	final CompanyInfo activity;
	
	CompanyInfoArticleListener(CompanyInfo activity){
		this.activity = activity;
	}
	
	@Override
	public void requestListener(Map map) {
		if(map!=null && map.get("ERRORCODE").equals("0000")){
			//放在UI线程显示
			ArrayList items = (ArrayList) map.get("COMPANYARTICLEINFO");
			activity.articleList.addAll(items);
			// A page of 3 articles adds three 0 flags, so index i in clickedStates still matches
			// index i in articleList.
			for(int i=0;i<items.size();i++){
				activity.clickedStates.add(0);
			}
			activity.handler.sendEmptyMessage(1002);
		}
		else if(map!=null && map.get("ERRORCODE").equals("0001")){
			String errorDescription = (String) map.get("ERRORDESTRIPTION");
			// Stops the indicators even on failure, so the list is not left spinning.
			activity.handler.sendEmptyMessage(1001);
			//提示报错
			MainThreadToast.show(activity, errorDescription, Toast.LENGTH_SHORT);
		}
	}
}
