/*
 * Handles the server reply to a posted comment. Only ERRORCODE "0000" sends message 1002 to the
 * activity's uiHandler, and on either path the reply's ERRORDESTRIPTION text is shown as a short
 * toast.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/** 留言Listener */
class CustomCommentListener implements ServerDao.RequestListener {
	final ZhuanTiInfo activity;

	CustomCommentListener(ZhuanTiInfo zhuanTiInfo) {
		this.activity = zhuanTiInfo;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void requestListener(Map map) {
		if (map == null || !map.get("ERRORCODE").equals("0000")) {
			// 留言失败
		} else {
			// 留言成功，跳到主线程去更新 留言数量
			this.activity.uiHandler.sendEmptyMessage(1002);
		}
		String error = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, error, Toast.LENGTH_SHORT);
	}
}
