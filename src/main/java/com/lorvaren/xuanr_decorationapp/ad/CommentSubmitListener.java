/*
 * Handles the reply to a rating. On ERRORCODE "0000" it posts message 1004 to the comment page's
 * handler, and for any reply code it shows the reply's ERRORDESTRIPTION text as a toast.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CommentSubmitListener implements ServerDao.RequestListener {
	final ADCommentActivity activity;

	CommentSubmitListener(ADCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			activity.handler.sendEmptyMessage(1004);
		}
		String error = (String) map.get("ERRORDESTRIPTION");
		MainThreadToast.show(activity, error, Toast.LENGTH_SHORT);
	}
}
