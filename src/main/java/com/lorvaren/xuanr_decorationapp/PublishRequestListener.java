package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**********************************************************
 * 请求结果监听类
 **********************************************************/
class PublishRequestListener implements ServerDao.RequestListener {
	final PublishActivity activity;
	PublishRequestListener(PublishActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		// Views are cleared through the handler rather than here, because this callback runs on a
		// request thread.
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			// 重置界面上的控件数据
			activity.handler.sendEmptyMessage(1001);
		}

		// Shown for success and failure alike.
		final String str = (String) result.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
	}
}
