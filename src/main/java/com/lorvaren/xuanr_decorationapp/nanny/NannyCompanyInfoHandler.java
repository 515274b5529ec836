/*
 * Completes a comment submission on message 1002: it empties the input and hides its keyboard,
 * adds one to the shown comment count and broadcasts "sendCommentSuccess".
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

 class NannyCompanyInfoHandler extends Handler {
	final NannyCompanyInfo info;
	NannyCompanyInfoHandler(NannyCompanyInfo activity) {
		info = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1002:
			info.commentInput.setText("");
			((InputMethodManager)info.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(info.commentInput.getWindowToken(), 0);
			// commentCount must hold a number: "12" becomes "13", while null or non-numeric text
			// throws NumberFormatException.
			info.commentCount = (Integer.parseInt(info.commentCount)+1)+"";
			info.commentCountView.setText(info.commentCount);
			Intent intent = new Intent("sendCommentSuccess");
			info.sendBroadcast(intent);
			break;

		default:
			break;
		}
	}
}
