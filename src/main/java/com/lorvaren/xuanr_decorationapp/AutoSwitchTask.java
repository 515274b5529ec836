/*
 * TimerTask that calls goToHome() only while advertLoaded is still false, so it does nothing once
 * the advert has been tapped.
 */
package com.lorvaren.xuanr_decorationapp;

import java.util.TimerTask;

class AutoSwitchTask extends TimerTask {
	final MainActivity activity;

	AutoSwitchTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.advertLoaded) {
			activity.goToHome();
		}
	}
}
