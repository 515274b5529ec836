/*
 * On a "sendCommentSuccess" broadcast, adds one to the fragment's comment count and shows the
 * formatted count in its text view.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

/**
 * 评论成功后更新评论数
 */
class CommentSuccessReceiver2 extends BroadcastReceiver {

	final KnowledgeInfoFragment fragment;

	CommentSuccessReceiver2(KnowledgeInfoFragment sendBroadcast) {
		fragment = sendBroadcast;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if("sendCommentSuccess".equals(intent.getAction()) && fragment.tag != null){
        	// tag holds the count as a decimal string, so it is parsed, incremented and turned
        	// back into a string: "7" becomes "8".
        	fragment.tag=Integer.parseInt(fragment.tag)+1+"";
        	String price=fragment.getString(R.string.data_comment_number,new Object[]{fragment.tag});
        	fragment.priceView.setText(price);		
		}
	}
}
