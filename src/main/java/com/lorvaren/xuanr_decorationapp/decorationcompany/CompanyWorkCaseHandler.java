package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;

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
			
			this.activity.titleView.setText(this.activity.title);
			// worksData fields 1 to 3 hold the date, author and comment count. Fields from index 4
			// on were already copied into worksList by the listener.
			this.activity.datetime = (String)this.activity.worksData.get(1);//日期
			this.activity.dateView.setText(this.activity.datetime);
			this.activity.author = (String)this.activity.worksData.get(2);//作者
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
