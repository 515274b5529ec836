/*
 * Increments the hot fragment's comment count when a "sendCommentSuccess" broadcast arrives, and
 * redraws priceView with the new count.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

class CommentSuccessReceiver3 extends BroadcastReceiver{
	final MyPropertyHotFragment hotFragment;
	CommentSuccessReceiver3(MyPropertyHotFragment hotFragment){
		this.hotFragment = hotFragment;
	}
	 @Override
	    public void onReceive(Context context, Intent intent) {
	        // tag stays null until the handler's 1001 message stores the count, so a broadcast
	        // that arrives earlier changes nothing.
	        if ("sendCommentSuccess".equals(intent.getAction()) && hotFragment.tag != null) {
	        	// The count is kept as a string and parseInt throws if it is not numeric; for
	        	// example, "12" becomes "13".
	        	hotFragment.tag = (Integer.parseInt(hotFragment.tag) + 1)+"";
	        	String commentCountFormat = hotFragment.getString(R.string.hot_comment_count_format,hotFragment.tag);
	    		hotFragment.priceView.setText(commentCountFormat);
	        }
	    }
}
