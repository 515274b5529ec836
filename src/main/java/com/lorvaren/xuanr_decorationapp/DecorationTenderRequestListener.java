/*
 * On ERRORCODE "0000" it finishes the tender activity. It then toasts ERRORDESTRIPTION in every
 * case.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**********************************************************
 * 请求结果返回监听类
 **********************************************************/
class DecorationTenderRequestListener implements ServerDao.RequestListener{
	final DecorationTender activity;
	DecorationTenderRequestListener(DecorationTender activity) {
		this.activity = activity;
	}

	public void requestListener(Map result){
		if (result != null && result.get("ERRORCODE").equals("0000")){
			activity.finish();
		}

		// This also runs after finish on success, so the server's message is still shown.
		final String str = (String) result.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
	}
}
