/*
 * Closes the profile screen's photo dialog and does nothing else.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.view.View;

class ProfileCancelClickListener implements android.view.View.OnClickListener {
	final PersonalProfileActivity activity;

	ProfileCancelClickListener(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	public void onClick(View paramView) {
		activity.photoDialog.cancel();
	}
}
