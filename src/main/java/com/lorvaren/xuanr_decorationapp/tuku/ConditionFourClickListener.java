/*
 * Closes the shared popup and requests the picture list for condition "4". The value sent is the
 * clicked position plus one, so item 0 is sent as "1", and the reply goes to the storage's
 * pictureListener.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.View;

class ConditionFourClickListener implements View.OnClickListener {
	final MapStorage storage;
	private int position;

	public ConditionFourClickListener(MapStorage mapStorage, int position) {
		this.storage = mapStorage;
		this.position = position + 1;
	}

	@Override
	public void onClick(View v) {
		this.storage.popupWindow.dismiss();
		this.storage.serverDao.getConditionPicutureListInfoPage(
				"4", new StringBuilder(String.valueOf(this.position)).toString(), this.storage.pictureListener);
	}
}
