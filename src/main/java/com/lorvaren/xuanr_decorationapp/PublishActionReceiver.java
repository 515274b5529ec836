/*
 * Listens for a broadcast whose action is "publishaction" and then checks the first radio button
 * of the Home_Page it was built with. Other actions are ignored.
 */
package com.lorvaren.xuanr_decorationapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

class PublishActionReceiver extends BroadcastReceiver {
	final Home_Page page;

	PublishActionReceiver(Home_Page page) {
		this.page = page;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// When the intent has no action, getAction returns null. The constant-first equals then
		// yields false and nothing happens.
		String action = intent.getAction();
		// Checking the publish radio lets HomePageTabListener switch to the "PUBLIST" tab.
		if ("publishaction".equals(action)) {
			((RadioButton) page.findViewById(R.id.radio_button1)).setChecked(true);
		}
	}
}
