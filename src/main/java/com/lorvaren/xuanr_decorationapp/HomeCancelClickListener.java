/*
 * Closes the activity's login dialog by calling cancel when the bound view is clicked.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

/**********************************************************
 * 取消按钮监听类
 **********************************************************/
class HomeCancelClickListener implements View.OnClickListener {
	final HomeActivity activity;
	HomeCancelClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loginDialog.cancel();
	}
}
