/*
 * Timer task scheduled 50 ms after SearchMaterialsActivity starts. It gets the input method
 * manager from keywordInput's context and asks it to show the soft keyboard for that box, with no
 * flags.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final SearchMaterialsActivity activity;

	ShowKeyboardTask(SearchMaterialsActivity searchmaterialsactivity) {
		activity = searchmaterialsactivity;
	}

	@Override
	public void run() {
		((InputMethodManager) activity.keywordInput.getContext()
				.getSystemService("input_method")).showSoftInput(
				activity.keywordInput, 0);
	}
}
