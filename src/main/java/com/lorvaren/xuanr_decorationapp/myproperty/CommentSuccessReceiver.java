package com.lorvaren.xuanr_decorationapp.myproperty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentSuccessReceiver extends BroadcastReceiver {
	final HotPlan hotPlan;

	CommentSuccessReceiver(HotPlan hotPlan) {
		super();
		this.hotPlan = hotPlan;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("sendCommentSuccess2".equals(intent.getAction()) && hotPlan.commentNum != null){
			// commentNum is a decimal string, so "7" becomes "8"; the null check above skips this
			// until HotPlanHandler has loaded a count.
			hotPlan.commentNum = (Integer.parseInt(hotPlan.commentNum)+1)+"";
            hotPlan.titleView.setText(hotPlan.commentNum);
            
            Intent sendCommentSuccessIntent = new Intent("sendCommentSuccess");
			hotPlan.sendBroadcast(sendCommentSuccessIntent);
		}
	}

}
