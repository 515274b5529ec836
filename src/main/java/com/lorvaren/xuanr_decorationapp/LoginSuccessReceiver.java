/*
 * Broadcast receiver that posts message 1001 to the MineActivity's handler when an intent with the
 * action "loginsuccess" arrives. That moves the work onto the handler's thread; every other action
 * is ignored.
 */
package com.lorvaren.xuanr_decorationapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginSuccessReceiver extends BroadcastReceiver {
	final MineActivity activity;

	LoginSuccessReceiver(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("loginsuccess".equals(action)) {
			activity.handler.sendEmptyMessage(1001);
		}
	}
}
