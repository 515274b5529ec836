/*
 * Click handler that keeps the answer list activity it was built with and calls finish on it when
 * the bound view is clicked, which closes that screen.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;

/**********************************************************
 * 返回按钮点击监听类
 **********************************************************/
class AnswerRequireBackListener implements View.OnClickListener {
	final AnswerRequireListActivity activity;
	AnswerRequireBackListener(AnswerRequireListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
