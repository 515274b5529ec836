/*
 * Points the publish activity's shared intent at LoginActivity and starts it. The same intent
 * object is reused, so any extras already on it go along.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

/**********************************************************
 * 登录按钮点击监听类
 **********************************************************/
class PublishLoginClickListener implements View.OnClickListener {
	final PublishActivity activity;
	PublishLoginClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.intent.setClass(activity, LoginActivity.class);
		activity.startActivity(activity.intent);
	}
}
