/*
 * Handles a password-change response by closing the Changepassword screen and showing the server's
 * "ERRORDESTRIPTION" text as a toast.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class ChangePasswordListener implements ServerDao.RequestListener {
	
	

	final Changepassword activity;
	
	ChangePasswordListener(Changepassword aActivity)
	{
		activity = aActivity;
	}
	


		/**
		 * 得到服务器的响应消息
		 */

		@Override
		public void requestListener(Map data) {

		
		String resopnseData;
		 
		    // The error code is not read, so success and failure take the same path.
		    resopnseData=(String) data.get("ERRORDESTRIPTION");
			activity.finish();
			// The toast still gets the activity as its context, even though `finish` was called
			// just before.
			MainThreadToast.show(activity, resopnseData, Toast.LENGTH_SHORT);
	
	}

}
