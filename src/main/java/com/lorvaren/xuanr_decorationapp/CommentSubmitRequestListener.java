/*
 * After a comment is submitted and ERRORCODE is "0000", it posts 1004 and then 1006 to the
 * handler. They are handled in that order: first the input is cleared and the keyboard hidden,
 * then the comment list is requested again.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

/**********************************************************
 * 评论请求结果监听类，主要用于显示请求结果，若请求结果成功，重置评论文本框、刷新评论列表界面
 **********************************************************/
class CommentSubmitRequestListener implements ServerDao.RequestListener {
	final CommentActivity activity;
	CommentSubmitRequestListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			// 重置评论文本框
			activity.handler.sendEmptyMessage(1004);
			// 刷新评论列表界面
			activity.handler.sendEmptyMessage(1006);
		}

		// The server's description is toasted whatever the code was.
		final String str = (String) result.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
	}
}
