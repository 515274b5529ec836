/*
 * Listens for "sendCommentSuccess2" and adds one to the activity's commentNum, so "7" becomes "8".
 * It shows the new count and then rebroadcasts "sendCommentSuccess" so that
 * FragmentCommentReceiver can update the fragment's own count.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*********** 留言计数广播接受者 开始 ***********/
class CommentCountReceiver extends BroadcastReceiver {
	final ZhuanTiInfo activity;

	CommentCountReceiver(ZhuanTiInfo zhuanTiInfo) {
		this.activity = zhuanTiInfo;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// While commentNum is still null, nothing is counted, shown or rebroadcast.
		if ("sendCommentSuccess2".equals(intent.getAction()) && this.activity.commentNum != null) {
			this.activity.commentNum = new StringBuilder(String
					.valueOf(Integer.parseInt(this.activity.commentNum) + 1)).toString();
			this.activity.commentCountView.setText(activity.commentNum);
			Intent countIntent = new Intent("sendCommentSuccess");
			activity.sendBroadcast(countIntent);
		}
	}
}
/*********** 留言计数广播接受者 结束 ***********/
