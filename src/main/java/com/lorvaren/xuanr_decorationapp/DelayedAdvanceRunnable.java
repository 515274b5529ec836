/*
 * Runnable that calls goToHome() on its MainActivity without checking advertLoaded, unlike
 * AutoSwitchTask.
 */
package com.lorvaren.xuanr_decorationapp;

class DelayedAdvanceRunnable implements Runnable {
	final MainActivity activity;

	DelayedAdvanceRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goToHome();
	}
}
