/*
 * Reacts to the "sendADCommentSuccess" broadcast from ADDisplay after a comment or rating
 * succeeds. It raises the header's comment count by one and reloads the comment texts.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

class CommentReceiver extends BroadcastReceiver {
	final ADCommentActivity activity;

	CommentReceiver(ADCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("sendADCommentSuccess".equals(action)) {
			// commentNum must hold an integer string; for example "12" becomes "13".
			activity.commentNum = new StringBuilder(String.valueOf(Integer
					.parseInt(activity.commentNum) + 1)).toString();
			String text = activity.getString(R.string.comment_num,
					activity.commentNum);
			activity.commentNumView.setText(text);
			activity.serverDao.getCommentTextInfo(activity.worksId,
					activity.commentTextListener);
		}
	}
}
