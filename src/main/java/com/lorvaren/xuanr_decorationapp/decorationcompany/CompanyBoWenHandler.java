/*
 * Runs CompanyBoWen's UI work on the main thread for two messages: 1001 after the page data
 * arrives in itemList, and 1002 after a comment posts. Both cases read and write the activity's
 * fields directly.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CompanyBoWenHandler extends Handler{

	final CompanyBoWen activity;
	
	CompanyBoWenHandler(CompanyBoWen activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1001:
			// itemList holds the title at index 1, the raw time at 2 and the comment count at 3.
			activity.title = (String) activity.itemList.get(1);
			activity.publishDate = (String) activity.itemList.get(2);
			// Rewrites the raw 14-digit timestamp as minutes-precision text; if parsing fails,
			// publishDate keeps the raw string.
			SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
			SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMddHHmmss"); 
			try {
				Date date = oldFormat.parse(activity.publishDate);
				activity.publishDate = newFormat.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			activity.commentNum = (String) activity.itemList.get(3);
			
			// Views are created here, so titleView is set only afterwards and listeners are bound
			// last.
			activity.initViews();
			activity.titleView.setText(activity.commentNum);
			activity.bindListeners();
			break;
		case 1002:
			activity.commentInput.setText("");
			/**隐藏键盘*/
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
			// Same text increment as the broadcast receiver, e.g. "7" becomes "8"; the new count
			// is then broadcast as "sendCommentSuccess".
			activity.commentNum = (Integer.parseInt(activity.commentNum)+1)+"";
			activity.titleView.setText(activity.commentNum);
			
			Intent intent = new Intent("sendCommentSuccess");
			activity.sendBroadcast(intent);
			break;
		}
	}
}
