/*
 * On ERRORCODE "0000" it posts 1005, so the handler asks the server again for the comment times.
 * It then toasts ERRORDESTRIPTION.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**********************************************************
 * 请求结果监听类，若请求成功则发送消息刷新评论次数信息
 **********************************************************/
class CommentRefreshRequestListener implements ServerDao.RequestListener {
	final CommentActivity activity;
	CommentRefreshRequestListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			activity.handler.sendEmptyMessage(1005);
		}

		// The toast runs for success and failure alike.
		final String str = (String) result.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
	}
}
