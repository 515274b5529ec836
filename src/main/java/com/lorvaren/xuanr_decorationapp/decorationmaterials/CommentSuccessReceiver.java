package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentSuccessReceiver extends BroadcastReceiver {

	final ProductDetailsActivity activity;

	CommentSuccessReceiver(ProductDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// As message 1001 in CommentHandler does, this stores the incremented count in commentNum.
		// commentNum must parse as an integer.
		if ("sendCommentSuccess2".equals(intent.getAction()) && activity.commentNum != null) {
			activity.commentNum = (Integer.parseInt(activity.commentNum) + 1)
					+ "";
			activity.commentCount.setText(activity.commentNum);
			// 发送广告评论成功的广播
			Intent intent1 = new Intent("sendADCommentSuccess");

			activity.sendBroadcast(intent1);

		}
	}
}
