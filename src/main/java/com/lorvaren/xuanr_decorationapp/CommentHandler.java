/*
 * Runs the comment screen's view updates on the thread that created it, driven by message codes
 * from the request listeners. 1001 ends the list's refresh, shows the comment count and hands
 * list1 to the adapter. 1002 fills the header from username, title, datetime, commentNum and
 * commentList. 1003 ends the refresh and shows a count of "0", and 1004 clears the input and hides
 * the keyboard. 1005 and 1006 start new server requests for the comment times and the comment
 * text, whose listeners later send 1002 or 1001 back here, so each field must be set before its
 * code is sent.
 */
package com.lorvaren.xuanr_decorationapp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

/**********************************************************
 * Handler类，主要用于更新界面上的文本控件及评论列表
 **********************************************************/
class CommentHandler extends Handler {
	final CommentActivity activity;
	CommentHandler(CommentActivity activity) {
		// The no-argument super binds this handler to the looper of the creating thread, which is
		// where handleMessage runs.
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// 通知适配器刷新评论列表界面
			case 1001:
				// 重置控件状态
				activity.listView.stopRefresh();
				// Both pull states are stopped, whether the request came from a refresh or a
				// load-more.
				activity.listView.stopLoadMore();
				String commnet_inner = activity.getString(
						R.string.text_details_praise, activity.allcommentTimes);
				activity.star3CountView.setText(commnet_inner);
				// setItems copies list1, so allcommentTimes and list1 must be stored before 1001 is sent.
				activity.adapter.setItems(activity.list1);
				break;

			// 更新界面上的文本控件
			case 1002:
				activity.headerView.setVisibility(View.VISIBLE);
				// 设置作者
				activity.star1CountView.setText(activity.username);
				// 设置标题
				activity.titleView.setText(activity.title);
				// 更新时间
				activity.star2CountView.setText(TimeFormatter.getInstance().formatFullDateTime(activity.datetime));
				// 设置评论数
				String commnet_head = activity.getString(R.string.text_details_reply,
						activity.commentNum);
				activity.contentView.setText(commnet_head);
				// 心声列表头部控件
				String name = activity.getString(R.string.text_comment_name,
						activity.commentList.get(0));
				// commentList must hold at least three entries: 0 for the name, 1 for the author
				// and 2 for the reply time.
				activity.nameView.setText(name);
				// 设置作者信息
				String author = activity.getString(R.string.text_comment_author,
						activity.commentList.get(1));
				activity.authorView.setText(author);
				// 设置回复时间
				String replyTime = activity.getString(R.string.text_comment_time,
						activity.commentList.get(2));
				activity.timeView.setText(replyTime);
				break;

			// 通知适配器刷新评论列表界面
			case 1003:
				// 重置评论列表
				activity.listView.stopRefresh();
				activity.listView.stopLoadMore();
				// On the error path the count reads "0", and the adapter keeps the rows it already
				// shows.
				String commnet_inner_error = activity.getString(R.string.text_details_praise, "0");
				activity.star3CountView.setText(commnet_inner_error);
				break;

			// 重置评论文本框
			case 1004:
				activity.commentInput.setText("");
				// 隐藏键盘
				InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden through the input's window token, and flag 0 adds no
				// extra conditions.
				manager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
				break;

			// 刷新评论次数信息
			case 1005:
				// Starts the times request for worksId, with timesListener as its callback.
				activity.serverDao.GetWorksCommentTimes(activity.worksId, activity.timesListener);
				break;
			// 刷新评论列表
			case 1006:
				// Reloads the comment list for worksId, with textListener as its callback.
				activity.serverDao.getCommentTextInfo(activity.worksId, activity.textListener);
				break;
			default:
				break;
		}
	}
}
