/*
 * Opens the system picker for any image type, then closes the photo dialog.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.content.Intent;
import android.view.View;

class ProfileConfirmClickListener implements android.view.View.OnClickListener {
	final PersonalProfileActivity activity;

	ProfileConfirmClickListener(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	public void onClick(View paramView) {
		// 从图库选择图片
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The picked image comes back to the activity's onActivityResult with request code 0.
		activity.startActivityForResult(intent, 0);
		activity.photoDialog.cancel();
	}
}
