/*
 * Handles the server's answer to the center-list request. With ERRORCODE "0000" it puts the
 * "CENTERLISTINFO" list into the activity's `items` and sends message 1001, so the handler redraws
 * the adapter. With "0001" it shows the server's description as a toast, and it ignores null data
 * and other codes.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CenterInfoListener implements ServerDao.RequestListener {
	
	
	final CenterInfoActivity activity;
	
	CenterInfoListener(CenterInfoActivity aActivity)
	{
		activity = aActivity;
	}
	


		/**
		 * 得到服务器的响应消息
		 */

		@Override
		public void requestListener(Map data) {

		if(data!=null&&data.get("ERRORCODE").equals("0000"))
		{			
			activity.items = (ArrayList) data.get("CENTERLISTINFO");			
			// The list is swapped here, but the refresh is left to the handler, which calls
			// `notifyDataSetChanged`.
			activity.handler.sendEmptyMessage(1001);
			
			
		}
		else if(data!=null&&data.get("ERRORCODE").equals("0001"))
		{
			String resopnseData=(String) data.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity,resopnseData, Toast.LENGTH_SHORT);
		}
	
	}

}
