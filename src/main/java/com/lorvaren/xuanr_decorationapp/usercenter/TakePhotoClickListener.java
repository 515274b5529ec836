/*
 * Handles the take-photo choice: it starts the camera through the profile activity, then cancels
 * that activity's photoDialog.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.view.View;

class TakePhotoClickListener implements android.view.View.OnClickListener {
	final PersonalProfileActivity activity;

	TakePhotoClickListener(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	public void onClick(View paramView) {
		activity.openCamera();
		activity.photoDialog.cancel();
	}
}
