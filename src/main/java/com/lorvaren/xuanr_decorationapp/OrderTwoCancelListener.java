/*
 * On click it cancels the login dialog and then finishes the order activity, so the screen closes
 * along with the dialog.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

/**********************************************************
 * 取消按钮点击监听类
 **********************************************************/
class OrderTwoCancelListener implements View.OnClickListener {
	final OrderTwoActivity activity;
	OrderTwoCancelListener(OrderTwoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loginDialog.cancel();
		activity.finish();
	}
}
