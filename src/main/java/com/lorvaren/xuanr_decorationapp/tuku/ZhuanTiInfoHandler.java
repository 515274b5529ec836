/*
 * Updates the topic detail screen on the handler's thread. Message 1001 reads the fetched header
 * fields and builds the pages. Message 1002 resets the comment box after a successful send.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class ZhuanTiInfoHandler extends Handler {
	final ZhuanTiInfo info;

	ZhuanTiInfoHandler(ZhuanTiInfo info) {
		super();
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// The list order is fixed: title, designer name, date-time, then comment count, at
			// indices 0 to 3.
			info.title = info.itemList.get(0);
			info.designerName = info.itemList.get(1);
			info.datetime = info.itemList.get(2);
			info.datetime = TimeFormatter.getInstance()
					.formatMonthDayTimeSeconds(info.datetime);
			info.commentNum = info.itemList.get(3);
			info.commentCountView.setText(info.commentNum);

			info.initPages(); // 初始化页面
			break;
		case 1002:// 发送评论成功，清除已输入数据
			info.commentInput.setText("");// 清除评论框的文本
			InputMethodManager imm = (InputMethodManager) info
					.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard for the comment box's window.
			imm.hideSoftInputFromWindow(info.commentInput.getWindowToken(), 0);
			// Increments the count text, for example "12" becomes "13".
			int commentCount = Integer.parseInt(info.commentNum);
			commentCount++;
			info.commentNum = commentCount + "";
			info.commentCountView.setText(info.commentNum);

			// The "sendCommentSuccess" broadcast tells other listeners that the count went up by
			// one.
			Intent intent = new Intent("sendCommentSuccess"); // 发送广播，评论加1
			info.sendBroadcast(intent);
			break;
		}
	}
}
