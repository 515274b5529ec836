/*
 * Points the activity's shared intent at LoginActivity and starts it when the bound view is
 * clicked.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

class HomeLoginClickListener implements View.OnClickListener {
	final HomeActivity activity;
	HomeLoginClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.intent.setClass(activity, LoginActivity.class);
		activity.startActivity(activity.intent);
	}
}
