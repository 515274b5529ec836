/*
 * Handles the comment-text reply. On "0000" it stores the total and the rows on the activity and
 * posts 1001. On "0001" it posts 1003 and shows the server's description. Any other code, or a
 * null map, changes nothing.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class CommentTextListener implements ServerDao.RequestListener {
	final ADCommentActivity activity;

	CommentTextListener(ADCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestListener(Map map) {
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			// The fields are set before the message is sent, so the handler reads the new values.
			activity.commentTextNum = (String) map.get("COMMENTTEXTNUMS");
			activity.commentTextInfo = (ArrayList) map.get("COMMENTTEXTINFO");
			activity.handler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			activity.handler.sendEmptyMessage(1003);
			String error = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(activity, error, Toast.LENGTH_SHORT);
		}
	}
}
