/*
 * Bumps CompanyBoWen's comment count by one on a "sendCommentSuccess2" broadcast, then
 * rebroadcasts the change as "sendCommentSuccess".
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CompanyBoWenCommentReceiver extends BroadcastReceiver{

	final CompanyBoWen activity;
	
	CompanyBoWenCommentReceiver(CompanyBoWen activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Ignored until commentNum is loaded; the count is text, so "4" is parsed, incremented and
		// stored back as "5".
		if("sendCommentSuccess2".equals(intent.getAction()) && activity.commentNum != null){
			activity.commentNum = (Integer.parseInt(activity.commentNum)+1)+"";
			activity.titleView.setText(activity.commentNum);
			
			Intent myIntent = new Intent("sendCommentSuccess");
			activity.sendBroadcast(myIntent);
		}
	}
}
