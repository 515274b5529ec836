/*
 * Applies a loaded hot article to the fragment's header views on the handler's looper once
 * HotListRequestListener posts message 1001.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class MyPropertyHotFragmentHandler extends Handler{
	final MyPropertyHotFragment hotFragment;
	MyPropertyHotFragmentHandler(MyPropertyHotFragment hotFragment){
		this.hotFragment = hotFragment;
	}
	 @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        switch (msg.what) {
	            case 1001:
	            	hotFragment.headerView.setVisibility(View.VISIBLE);
	            	hotFragment.titleView.setText(hotFragment.type);
	            	// In selectedFlags, index 1 is the subtitle, index 3 is a timestamp formatted
	            	// to month, day and time, and index 4 is the comment count.
	            	hotFragment.subtitleView.setText((CharSequence) hotFragment.selectedFlags.get(1));
	                String date1 = TimeFormatter.getInstance().formatMonthDayTimeSeconds((String) hotFragment.selectedFlags.get(3));
	                hotFragment.dateView.setText(date1);
	                // The count is kept as a string in tag so that CommentSuccessReceiver3 can
	                // increment it later.
	                hotFragment.tag=(String) hotFragment.selectedFlags.get(4);
	                String commentCountFormat = hotFragment.getString(R.string.hot_comment_count_format,hotFragment.tag);
	        		hotFragment.priceView.setText(commentCountFormat);
	        		// items already holds the body lines appended by the listener; setItems clones
	        		// them into the adapter's rows.
	        		hotFragment.adapter.setItems(hotFragment.items);
	                break;
	            default:
	                break;
	        }
	    }
}
