package com.lorvaren.xuanr_decorationapp.usercenter;

import android.view.View;

class ProfileConfirmClickListener implements android.view.View.OnClickListener {
	final PersonalProfileActivity activity;

	ProfileConfirmClickListener(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	public void onClick(View paramView) {
		activity.openCamera();
		activity.photoDialog.cancel();
	}
}
