/*
 * On message 1001, which PlateListListener posts after filling the plate list, builds
 * DecorationDesigner's views, listeners, grid and selection in that order.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.os.Handler;
import android.os.Message;

class DecorationDesignerHandler extends Handler {
	final DecorationDesigner designer;

	DecorationDesignerHandler(DecorationDesigner decorationDesigner) {
		designer = decorationDesigner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1001:
			designer.initViews();
			designer.bindListeners();
			designer.setupGrid();
			designer.resetSelection();
			break;
		default:
			break;
		}
	}
}
