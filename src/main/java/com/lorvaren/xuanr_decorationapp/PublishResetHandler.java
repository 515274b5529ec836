/*
 * Handles message 1001, sent after a successful publish request. It empties the username, phone,
 * money and area inputs, then hides the keyboard through the area input's window token. Any other
 * code is ignored.
 */
package com.lorvaren.xuanr_decorationapp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**********************************************************
 * Handler类：若发布请求成功则重置界面上的控件数据
 **********************************************************/
class PublishResetHandler extends Handler {
	final PublishActivity activity;
	PublishResetHandler(PublishActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1001:
				// 清空数据
				activity.usernameEdit.setText("");
				activity.phoneEdit.setText("");
				activity.moneyEdit.setText("");
				activity.areaEdit.setText("");
				InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The window token of areaEdit is used because any view in the window can hide the
				// keyboard.
				manager.hideSoftInputFromWindow(activity.areaEdit.getWindowToken(), 0);
				break;
			default:
				break;
		}
	}
}
