/*
 * On ERRORCODE "0000" it stores COMMENTTEXTNUMS in allcommentTimes and the COMMENTTEXTINFO rows in
 * list1, then posts 1001 so the handler shows them. On "0001" it posts 1003 and toasts the
 * description, and any other code does nothing.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**********************************************************
 * 请求结果监听类，主要用于显示请求结果，若请求成功，更新界面控件及评论列表数据
 **********************************************************/
class CommentTextRequestListener implements ServerDao.RequestListener {
	final CommentActivity activity;
	CommentTextRequestListener(CommentActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			activity.allcommentTimes = (String) result.get("COMMENTTEXTNUMS");
			activity.list1 = (ArrayList<List<String>>) result.get("COMMENTTEXTINFO");
			// Both fields are assigned before the message is sent, because case 1001 reads them on
			// the handler thread.
			activity.handler.sendEmptyMessage(1001);

		} else if (result != null && result.get("ERRORCODE").equals("0001")) {
			activity.handler.sendEmptyMessage(1003);
			final String str = (String) result.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
		}
	}
}
