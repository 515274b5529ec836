/*
 * On ERRORCODE "0000" it stores SERVPHONENO in servicePhone and posts 1003, so the handler saves
 * it. On "0001" it shows a long toast with the description.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**********************************************************
 * 请求结果监听类，主要用以显示请求结果Toast，若请求结果为成功则直接设置客服电话
 **********************************************************/
class HomePhoneRequestListener implements ServerDao.RequestListener {
	final HomeActivity activity;
	HomePhoneRequestListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			activity.servicePhone = (String) result.get("SERVPHONENO");
			// servicePhone is set before the message, because case 1003 writes that field through
			// AccessTokenKeeper.
			activity.bannerHandler.sendEmptyMessage(1003);
		} else if (result != null && result.get("ERRORCODE").equals("0001")) {
			final String str = (String) result.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, str, Toast.LENGTH_LONG);
		}
	}
}
