/*
 * On ERRORCODE "0000" it stores the COMMENTTIMES list in commentList and posts 1002, so the
 * handler fills the header. On "0001" it only toasts ERRORDESTRIPTION.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

/**********************************************************
 * 请求结果监听类，主要用于显示请求结果，若请求成功，更新界面上的控件数据
 **********************************************************/
class CommentTimesRequestListener implements ServerDao.RequestListener {
	final CommentActivity activity;
	CommentTimesRequestListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			activity.commentList = (ArrayList<String>) result.get("COMMENTTIMES");
			// commentList is set first because case 1002 reads its entries 0 to 2.
			activity.handler.sendEmptyMessage(1002);

		} else if (result != null && result.get("ERRORCODE").equals("0001")) {
			final String str = (String) result.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
		}
	}
}
