/*
 * Listens for the "sendCommentSuccess2" broadcast on behalf of the detail screen, which registers
 * it in onCreate and unregisters it in onDestroy. It raises that screen's comment count by one and
 * passes the news on as "sendCommentSuccess".
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 评论成功的广播接受者
 *
 */
class CommentSuccessReceiver extends BroadcastReceiver {
	final DecorationKnowledgeInfo owner;

	CommentSuccessReceiver(DecorationKnowledgeInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("sendCommentSuccess2".equals(intent.getAction()) && owner.commentCount != null) {
			// The count is kept as decimal text, so it is parsed, incremented and turned back into
			// a string: "12" becomes "13". The null check above skips this until the detail reply
			// has set the count.
			owner.commentCount = new StringBuilder(String.valueOf((Integer.parseInt(owner.commentCount) + 1))).toString();
			owner.commentCountView.setText(owner.commentCount);
			// 通知其他页面（其他的需要显示评论数的页面），刷新评论数
			Intent intent2 = new Intent("sendCommentSuccess");
			owner.sendBroadcast(intent2);
		}
	}
}
