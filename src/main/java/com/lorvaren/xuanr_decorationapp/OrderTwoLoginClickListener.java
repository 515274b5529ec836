/*
 * Retargets OrderTwoActivity's shared intent to LoginActivity and starts it. The prompt stays up,
 * and OrderTwoActivity's onResume cancels it once a session is stored.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;

class OrderTwoLoginClickListener implements View.OnClickListener {
	final OrderTwoActivity activity;

	OrderTwoLoginClickListener(OrderTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.intent.setClass(activity, LoginActivity.class);
		activity.startActivity(activity.intent);
	}
}
