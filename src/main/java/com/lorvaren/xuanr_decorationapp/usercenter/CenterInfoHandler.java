/*
 * Refreshes the CenterInfoActivity list when message 1001 arrives, so a list assigned from a
 * server callback is redrawn through this handler's looper.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.os.Handler;
import android.os.Message;

class CenterInfoHandler extends Handler {

	final CenterInfoActivity activity;
	
	
	CenterInfoHandler(CenterInfoActivity aActivity)
	{
		super();
		activity = aActivity;
	}
	
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
