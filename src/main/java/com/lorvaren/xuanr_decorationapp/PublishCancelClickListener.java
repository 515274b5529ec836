/*
 * Closes the publish activity's login dialog with cancel on click, and leaves the activity open.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

/**********************************************************
 * 取消按钮点击监听类
 **********************************************************/
class PublishCancelClickListener implements View.OnClickListener {
	final PublishActivity activity;
	PublishCancelClickListener(PublishActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.loginDialog.cancel();
	}
}
