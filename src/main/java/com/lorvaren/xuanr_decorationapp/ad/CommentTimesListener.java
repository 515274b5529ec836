/*
 * Handles the rating-count reply. On "0000" it stores the counts and posts 1002, so the header is
 * filled and shown. On "0001" it only shows the server's description and leaves the header as it
 * was. Other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CommentTimesListener implements ServerDao.RequestListener {
	final ADCommentActivity activity;

	CommentTimesListener(ADCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			activity.commentTimes = (ArrayList) map.get("COMMENTTIMES");
			activity.handler.sendEmptyMessage(1002);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String error = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, error, Toast.LENGTH_SHORT);
		}
	}
}
