/*
 * Handles the server's reply to posting a comment on a CompanyBoWen screen: a "0000" code posts
 * message 1002 to the activity's handler, and the server's description is toasted for every reply,
 * success included.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CompanyBoWenCommentListener implements RequestListener{

	final CompanyBoWen activity;
	
	CompanyBoWenCommentListener(CompanyBoWen activity){
		this.activity = activity;
	}
	
	@Override
	public void requestListener(Map map) {
		if(map!=null && map.get("ERRORCODE").equals("0000")){
			activity.handler.sendEmptyMessage(1002);
		}
		String errorDescription = (String) map.get("ERRORDESTRIPTION");
		//提示报错
		MainThreadToast.show(activity, errorDescription, Toast.LENGTH_SHORT);
	}
}
