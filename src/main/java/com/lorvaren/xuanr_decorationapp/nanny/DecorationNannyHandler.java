/*
 * Builds the plate screen on message 1001, which is sent once the plate names have arrived.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.os.Handler;
import android.os.Message;

class DecorationNannyHandler extends Handler {

	final DecorationNanny nanny;
	
	DecorationNannyHandler(DecorationNanny activity) {
		nanny = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			// initViews must run first because the later calls use the views it creates.
			nanny.initViews();
			nanny.bindListeners();
			nanny.setupPlateGrid();
			nanny.selectFirstPage();
			break;
		}
	}
}
