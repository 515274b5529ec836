/*
 * Closes the CenterInfoActivity it was built with whenever a view using this listener is clicked.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	
	final CenterInfoActivity activity;
	
	BackClickListener(CenterInfoActivity aActivity)
	{
		activity = aActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}

}
