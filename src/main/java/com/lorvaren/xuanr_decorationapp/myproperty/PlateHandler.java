/*
 * Reacts to message 1001 by running initViews, bindListeners, setupPlateGrid and resetSelection on
 * the owner, in that order. Any other message code is ignored.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.os.Handler;
import android.os.Message;

class PlateHandler extends Handler {
	final DecorationMyProperty owner;

	PlateHandler(DecorationMyProperty decorationmyproperty) {
		super();
		owner = decorationmyproperty;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			owner.initViews();
			owner.bindListeners();
			owner.setupPlateGrid();
			owner.resetSelection();
			break;
		}
	}
}
