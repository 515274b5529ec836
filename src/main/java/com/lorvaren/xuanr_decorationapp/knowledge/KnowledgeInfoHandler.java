/*
 * Runs the detail screen's UI updates for two messages: 1001 once the detail reply is stored, and
 * 1002 once a comment has posted.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class KnowledgeInfoHandler extends Handler {
	final DecorationKnowledgeInfo owner;

	KnowledgeInfoHandler(DecorationKnowledgeInfo owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// knowledgePage is read by position: 0 title, 1 author, 2 raw time, 3 comment count as
			// text.
			owner.title = (String) owner.knowledgePage.get(0);
			owner.designerName = (String) owner.knowledgePage.get(1);
			owner.dateTime = (String) owner.knowledgePage.get(2);
			owner.dateTime = TimeFormatter.getInstance().formatMonthDayTimeSeconds(owner.dateTime);
			owner.commentCount = (String) owner.knowledgePage.get(3);
			owner.commentCountView.setText(owner.commentCount);
			// setupPages runs last because the comments page is built from the fields set just
			// above.
			owner.setupPages();
			break;
		case 1002:
			// 清空评论输入框
			owner.commentInput.setText("");
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(owner.commentInput.getWindowToken(), 0);
			// 评论数自增
			owner.commentCount = new StringBuilder(String.valueOf(Integer.parseInt(owner.commentCount) + 1)).toString();
			owner.commentCountView.setText(owner.commentCount);
			Intent intent = new Intent("sendCommentSuccess");
			owner.sendBroadcast(intent);
			break;
		default:
			break;
		}
	}
}
