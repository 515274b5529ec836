/*
 * Builds the DecorationCompany screen once the company list has arrived. Message 1001, sent by
 * DecorationCompanyListener, calls initViews, bindListeners, setupGrid and resetPage in that
 * order; other messages are ignored.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.os.Handler;
import android.os.Message;

class DecorationCompanyHandler extends Handler {
	final DecorationCompany activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	DecorationCompanyHandler(DecorationCompany activity) {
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
		switch (msg.what) {
		case 1001:
			this.activity.initViews();// 初始化控件
			this.activity.bindListeners();// 绑定控件的事件监听器
			this.activity.setupGrid();
			this.activity.resetPage();
			break;
		default:
			break;
		}
	}
}
