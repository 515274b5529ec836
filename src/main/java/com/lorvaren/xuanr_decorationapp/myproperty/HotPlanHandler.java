/*
 * Applies server results to the HotPlan screen on this Handler's looper. Message 1001, from
 * HotPlanDataListener, unpacks hotPlan.items into fields, builds the views and binds listeners;
 * message 1002, from CommentResultListener, resets the comment input and raises the count.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class HotPlanHandler extends Handler {
	final HotPlan hotPlan;

	HotPlanHandler(HotPlan hotPlan) {
		super();
		this.hotPlan = hotPlan;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// items holds a type flag at 0, the title at 1, a timestamp at 3 and the comment count
			// at 4.
			hotPlan.subtitle = (String) hotPlan.items.get(0);
			hotPlan.title = (String) hotPlan.items.get(1);
			hotPlan.datetime = (String) hotPlan.items.get(3);
			hotPlan.datetime = TimeFormatter.getInstance().formatMonthDayTimeSeconds(hotPlan.datetime);
			hotPlan.commentNum = (String) hotPlan.items.get(4);
			hotPlan.initViews();
			// Flag "1" labels the screen a hot plan; any other value labels it a hot activity.
			if(hotPlan.subtitle.equals("1")){
				hotPlan.countView.setText("热点方案");
			}else{
				hotPlan.countView.setText("热点活动");
			}
			hotPlan.titleView.setText(hotPlan.commentNum);
			hotPlan.bindListeners();
			break;
		case 1002:
			hotPlan.commentInput.setText("");
			// Hides the soft keyboard that was open for the just-posted comment.
			InputMethodManager manager = (InputMethodManager) hotPlan.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(hotPlan.commentInput.getWindowToken(), 0);
            // The count is a decimal string, so "12" becomes "13"; the broadcast then tells other
            // screens a comment was posted.
            hotPlan.commentNum = (Integer.parseInt(hotPlan.commentNum)+1)+"";
            hotPlan.titleView.setText(hotPlan.commentNum);
            
            Intent sendCommentSuccessIntent = new Intent("sendCommentSuccess");
			hotPlan.sendBroadcast(sendCommentSuccessIntent);
			break;

		default:
			break;
		}
	}

}
