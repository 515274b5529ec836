/*
 * Applies server replies to ADCommentActivity's views, keyed by the message codes the listeners
 * send. 1001 shows the loaded comments and their total. 1002 fills and reveals the header with the
 * three rating counts. 1003 shows a zero total after a "0001" reply. 1004 follows a successful
 * rating.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;

class CommentHandler extends Handler {
	final ADCommentActivity activity;

	CommentHandler(ADCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1001:
			// Both loading indicators are ended before the new data is shown.
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			String text = activity.getString(R.string.comment_count_label,
					activity.commentTextNum);
			activity.commentTextCountView.setText(text);
			// The adapter copies the list, so a later reply that replaces commentTextInfo changes
			// nothing on screen until the next 1001.
			activity.adapter.setData(activity.commentTextInfo);
			break;
		case 1002:
			activity.headerView.setVisibility(View.VISIBLE);
			activity.userNameView.setText(activity.userName);
			activity.worksTitleView.setText(activity.worksTitle);
			activity.dateTimeView.setText(activity.dateTime);
			text = activity.getString(R.string.comment_num, activity.commentNum);
			activity.commentNumView.setText(text);
			// commentTimes needs at least three entries, for ratings 1, 2 and 3 in that order.
			text = activity.getString(R.string.custom_comment_item_1,
					activity.commentTimes.get(0));
			activity.level1Count.setText(text);
			text = activity.getString(R.string.custom_comment_item_2,
					activity.commentTimes.get(1));
			activity.level2Count.setText(text);
			text = activity.getString(R.string.custom_comment_item_3,
					activity.commentTimes.get(2));
			activity.level3Count.setText(text);
			break;
		case 1003:
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			text = activity.getString(R.string.comment_count_label, "0");
			activity.commentTextCountView.setText(text);
			break;
		case 1004:
			// 发送广播通知列表刷新数据
			Intent intent = new Intent("sendCommentSuccess2");
			activity.sendBroadcast(intent);

			// Reloads the rating counts so the header shows the server's current numbers.
			activity.serverDao.GetWorksCommentTimes(activity.worksId,
					activity.commentTimesListener);
			break;
		}
	}
}
