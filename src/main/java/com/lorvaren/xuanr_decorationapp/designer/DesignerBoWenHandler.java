/*
 * Applies DesignerBoWen's server results on the handler's thread. Message 1001 is posted by
 * ThreePageListener once items is stored; it copies the title, the formatted time and the comment
 * count from item fields 1 to 3, then builds the views and listeners. Message 1002 is posted by
 * CommentListener after a successful comment; it clears the input, hides the keyboard, adds one to
 * the count and broadcasts "sendCommentSuccess".
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class DesignerBoWenHandler extends Handler {
	final DesignerBoWen designer;

	DesignerBoWenHandler(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1001:
				designer.title=designer.items.get(1);
				designer.dateTime=designer.items.get(2);
				designer.dateTime=TimeFormatter.getInstance().formatMonthDayTimeSeconds(designer.dateTime);
				designer.commentNum=designer.items.get(3);
				designer.initViews();
				designer.commentCountText.setText(designer.commentNum);
				designer.bindListeners();
				break;
			case 1002:
				designer.commentInput.setText("");
				InputMethodManager imm = (InputMethodManager)designer.getSystemService(designer.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(designer.commentInput.getWindowToken(), 0);
				// commentNum is kept as a decimal string, so "7" becomes "8" here; a non-numeric
				// value would make parseInt throw.
				designer.commentNum=new StringBuilder(String.valueOf(Integer.parseInt(designer.commentNum)+1)).toString();
				designer.commentCountText.setText(designer.commentNum);
				Intent intent=new Intent("sendCommentSuccess");
				designer.sendBroadcast(intent);
				break;
			default:
				break;
			}
		}
}
