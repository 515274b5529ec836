/*
 * Applies comment results to ProductDetailsActivity on the thread whose looper this handler was
 * created on. Message 1001 follows a successful comment post, and 1002 and 1003 follow a count
 * load that succeeded or failed.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class CommentHandler extends Handler {
	final ProductDetailsActivity activity;

	CommentHandler(ProductDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Intent intent;
		switch (msg.what) {
		case 1001:
			// 评论提交成功
			activity.commentInput.setText("");
			// 隐藏虚拟键盘
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// A flags value of 0 hides the keyboard with no extra conditions.
			imm.hideSoftInputFromWindow(
					activity.commentInput.getWindowToken(), 0);
			// commentNum must be a numeric string. It keeps the new count, so the next one counts on.
			activity.commentNum = (Integer.parseInt(activity.commentNum) + 1) + "";
			activity.commentCount.setText(activity.commentNum);
			// The "sendADCommentSuccess" broadcast is sent with no extras.
			intent = new Intent("sendADCommentSuccess");
			activity.sendBroadcast(intent);
			break;
		case 1002:
			// 评论数加载成功
			activity.commentCount.setText(activity.commentNum);
			// Both 1002 and 1003 call setupPager, so the pager is built whether or not the count
			// loaded.
			activity.setupPager();
			break;
		case 1003:
			// 评论数加载失败
			activity.commentCount.setText("0");
			activity.setupPager();
			break;
		default:
			break;
		}
	}
}
