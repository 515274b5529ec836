/*
 * Timer task that asks the input method manager to show the soft keyboard for the search field. A
 * java.util.Timer runs it on its own background thread, so searchEdit must be set before the task
 * is scheduled.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final SearchCompanyActivity activity;// 保持对主Activity的引用

	ShowKeyboardTask(SearchCompanyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = // 显示虚拟键盘
		(InputMethodManager) activity.searchEdit.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(activity.searchEdit, 0);
	}

}
