/*
 * Closes the popup window shared through MapStorage and clears its reference when the back key
 * arrives; back presses are consumed even with no popup open, and any other key passes through.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.KeyEvent;
import android.view.View;

/** 返回点击事件 */
class BackKeyListener implements View.OnKeyListener {
	final MapStorage storage;

	BackKeyListener(MapStorage mapStorage) {
		this.storage = mapStorage;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Both key-down and key-up arrive here.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		if (this.storage.popupWindow != null) {
			this.storage.popupWindow.dismiss();
			this.storage.popupWindow = null;
		}
		return true;
	}
}
