/*
 * Runnable whose run() only calls goToHome() on the MainActivity it was built with.
 */
package com.lorvaren.xuanr_decorationapp;

class AdvanceRunnable implements Runnable {
	final MainActivity activity;

	AdvanceRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goToHome();
	}
}
