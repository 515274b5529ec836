/*
 * Shows the send button in place of the visible tab while the comment box holds text, and brings
 * the tab back when the box is emptied. beforeTextChanged records which tab was showing in
 * ADDisplay.inputMode. afterTextChanged uses that value, so the tab restored is the one the send
 * button replaced.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InputWatcher implements TextWatcher {
	final ADDisplay display;

	InputWatcher(ADDisplay display) {
		this.display = display;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text hides send and shows the recorded tab again; if inputMode is still 0, nothing
		// changes.
		if (TextUtils.isEmpty(s)) {
			if (display.inputMode == 1) {
				display.sendButton.setVisibility(View.GONE);
				display.commentTab.setVisibility(View.VISIBLE);
			} else if (display.inputMode == 2) {
				display.sendButton.setVisibility(View.GONE);
				display.adTab.setVisibility(View.VISIBLE);
			}
		} else {
			if (display.inputMode == 1) {
				display.sendButton.setVisibility(View.VISIBLE);
				display.commentTab.setVisibility(View.GONE);
			} else if (display.inputMode == 2) {
				display.sendButton.setVisibility(View.VISIBLE);
				display.adTab.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// 记录输入前显示的是哪个标签，1为评论标签，2为广告标签
		if (display.commentTab.getVisibility() == View.VISIBLE) {
			display.inputMode = 1;
		} else if (display.adTab.getVisibility() == View.VISIBLE) {
			display.inputMode = 2;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
