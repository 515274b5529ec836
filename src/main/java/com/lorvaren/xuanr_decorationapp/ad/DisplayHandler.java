/*
 * Runs UI updates for ADDisplay. Message 1001 follows a successful text comment: it clears the
 * box, hides the keyboard, raises commentCount by one (for example "4" to "5") and broadcasts
 * "sendADCommentSuccess" so the comment page reloads. Message 1002 redraws the count and rebuilds
 * the pager.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class DisplayHandler extends Handler {
	final ADDisplay display;

	DisplayHandler(ADDisplay display) {
		this.display = display;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			display.commentInput.setText("");
			InputMethodManager imm = (InputMethodManager) display
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard attached to the input's window.
			imm.hideSoftInputFromWindow(display.commentInput.getWindowToken(),
					0);

			display.commentCount = new StringBuilder(String
					.valueOf(Integer.parseInt(display.commentCount) + 1))
					.toString();
			display.commentCountView.setText(display.commentCount);
			Intent intent = new Intent("sendADCommentSuccess");
			display.sendBroadcast(intent);
			break;
		case 1002:
			display.commentCountView.setText(display.commentCount);
			display.initPager();
			break;
		}
	}
}
