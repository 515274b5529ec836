/*
 * On ERRORCODE "0000" it finishes the question activity. Then, whatever the code, it toasts the
 * result's ERRORDESTRIPTION text.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**********************************************************
 * 请求结果监听类，主要用于显示请求结果，若请求成功，则结束当前页面
 **********************************************************/
class AskQuestionsRequestListener implements ServerDao.RequestListener {
	final AskQuestionsActivity activity;
	AskQuestionsRequestListener(AskQuestionsActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			activity.finish();
		}

		// This runs after the success branch as well, so the server's message is shown even though
		// finish has already been called.
		final String str = (String) result.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
	}
}
