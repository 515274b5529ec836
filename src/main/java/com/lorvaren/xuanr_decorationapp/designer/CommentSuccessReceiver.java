/*
 * Keeps DesignerBoWen's comment counter current when a "sendCommentSuccess2" broadcast arrives. It
 * adds one to commentNum, shows the new value and rebroadcasts the event as "sendCommentSuccess".
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentSuccessReceiver extends BroadcastReceiver{

	final DesignerBoWen designer;

	CommentSuccessReceiver(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The null check skips the update until the page's data has set commentNum; the value must
		// be a decimal string, because parseInt throws on anything else.
		if("sendCommentSuccess2".equals(intent.getAction()) && designer.commentNum != null){
			designer.commentNum=new StringBuilder(String.valueOf(Integer.parseInt(designer.commentNum)+1)).toString();
			designer.commentCountText.setText(designer.commentNum);
			Intent i=new Intent("sendCommentSuccess");
			designer.sendBroadcast(i);
		}
	}

}
