/*
 * Closes and forgets the shared popup on any touch while it is showing; returning false lets the
 * touched view still handle the event as usual.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.MotionEvent;
import android.view.View;

/** 触摸时关闭弹出窗口 */
class DismissTouchListener implements View.OnTouchListener {
	final MapStorage storage;

	DismissTouchListener(MapStorage mapStorage) {
		this.storage = mapStorage;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (this.storage.popupWindow != null
				&& this.storage.popupWindow.isShowing()) {
			this.storage.popupWindow.dismiss();
			this.storage.popupWindow = null;
		}
		return false;
	}
}
