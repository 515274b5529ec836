/*
 * Callback for the answer list request. On ERRORCODE "0000" it appends the USERLISTINFO rows to
 * activity.userList, adds one flag of 0 per new row to readFlags, and posts 1001 to the activity's
 * handler so the list redraws on that handler's thread. On "0001" it shows ERRORDESTRIPTION as a
 * short toast when that text is not null.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**********************************************************
 * 请求结果监听类，主要用于显示请求结果及追加列表数据
 **********************************************************/
class AnswerRequireListRequestListener implements ServerDao.RequestListener {
	final AnswerRequireListActivity activity;
	AnswerRequireListRequestListener(AnswerRequireListActivity activity) {
		this.activity = activity;
	}

	public void requestListener(Map result) {
		if (result != null && result.get("ERRORCODE").equals("0000")) {
			ArrayList<List<String>> userArray = (ArrayList<List<String>>) result.get("USERLISTINFO");
			activity.userList.addAll(userArray);
			// 为新增条目添加未读标记
			for (int i = 0; i < userArray.size(); i++) {
				// readFlags grows in step with the appended rows so each new position has a flag,
				// and the adapter treats 0 as not pressed.
				activity.readFlags.add(0);
			}
			// 通知刷新数据
			activity.handler.sendEmptyMessage(1001);
		} else if (result != null && result.get("ERRORCODE").equals("0001")) {
			String str = (String) result.get("ERRORDESTRIPTION");
			if (str != null) {
				MainThreadToast.show(activity, str, Toast.LENGTH_SHORT);
			}
		}
	}
}
