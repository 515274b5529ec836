package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

/**
 * Applies loaded work-case data to the views on the handler's thread. Message 1001 is sent by
 * CompanyWorkCaseListener after a successful request.
 */
class CompanyWorkCaseHandler extends Handler {
	final CompanyWorkCase activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	CompanyWorkCaseHandler(CompanyWorkCase activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 重写消息处理函数
	 * 
	 * @param msg
	 *            发送来的消息
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String commentContent;
		switch (msg.what) {
		case 1001:
			this.activity.headerView.setVisibility(View.VISIBLE);
			
			// worksData holds the title at 1, the raw time at 2 and the comment count at 3, as
			// CompanyBoWen reads it; the author is the company that opened the case. Fields from
			// index 4 on were already copied into worksList by the listener.
			this.activity.title = (String)this.activity.worksData.get(1);//标题
			this.activity.titleView.setText(this.activity.title);
			// The raw time goes on to CommentActivity, which formats it itself.
			this.activity.datetime = (String)this.activity.worksData.get(2);//日期
			this.activity.dateView.setText(TimeFormatter.getInstance().formatFullDateTime(this.activity.datetime));
			this.activity.author = this.activity.username;//作者
			this.activity.authorView.setText(this.activity.author);
			this.activity.commentNum = (String)this.activity.worksData.get(3);//评论数
			commentContent = this.activity.getString(R.string.comment_count, this.activity.commentNum);//评论数量
			this.activity.commentCountView.setText(commentContent);
			
			this.activity.adapter.setList(this.activity.worksList);
			break;
	
		default:
			break;
		}
	}
}
