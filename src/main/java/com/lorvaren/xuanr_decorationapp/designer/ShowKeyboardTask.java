/*
 * Timer task that, when run, asks the system input method service to show the soft keyboard for
 * the activity's search field, with no flags.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final SearchDesignerActivity activity;

	ShowKeyboardTask(SearchDesignerActivity searchdesignerActivity) {
		super();
		activity = searchdesignerActivity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.searchEdit.getContext().getSystemService("input_method")).showSoftInput(
				activity.searchEdit, 0);
		return;
	}

}
