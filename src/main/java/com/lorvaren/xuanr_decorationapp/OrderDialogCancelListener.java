/*
 * Cancels OrderActivity's loginDialog on click; the user stays on the screen without a session.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

class OrderDialogCancelListener implements View.OnClickListener {
	final OrderActivity activity;

	OrderDialogCancelListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginDialog.cancel();
	}
}
