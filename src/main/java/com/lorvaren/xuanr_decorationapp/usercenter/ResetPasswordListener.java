/*
 * Handles a password-reset response: ERRORCODE "0000" closes the reset screen. For any non-null
 * response that has an "ERRORDESTRIPTION" value, the text is shown as a toast.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class ResetPasswordListener implements ServerDao.RequestListener {
	
	
	final ForgetPassword_ResetPasswordActivity activity;
		
	

	ResetPasswordListener(ForgetPassword_ResetPasswordActivity aActivity)
	{
		activity = aActivity;
	}
	


		/**
		 * 得到服务器的响应消息
		 */

		@Override
		public void requestListener(Map data) {

		String resopnseData=null;
		if(data!=null&&data.get("ERRORCODE").equals("0000"))
		{
			activity.finish();		 
		}	
		// The description is read apart from the code check, so a success message is still shown
		// after `finish`.
		if(data!=null)
		{
			resopnseData=(String) data.get("ERRORDESTRIPTION");
		}
		if(resopnseData!=null)
		{
			MainThreadToast.show(activity,resopnseData, Toast.LENGTH_SHORT);
		}
	
	}

}
