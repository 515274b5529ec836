/*
 * Applies server results to the profile screen for three messages. 1001 fills every field and the
 * head image from itemList once the profile loads. 1002 refreshes the one field chosen by
 * fieldIndex after an edit is saved. 1003 shows the new head image, saves it and broadcasts
 * "loginsuccess".
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lidroid.xutils.BitmapUtils;

class ProfileHandler extends Handler {
	final PersonalProfileActivity activity;

	ProfileHandler(PersonalProfileActivity paramProfile) {
		activity = paramProfile;
	}

	public void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		switch (paramMessage.what) {
		case 1001:
			// With no loaded list nothing is shown, and setClickListeners is not called, so the
			// fields stay inert.
			if (activity.itemList != null) {
				BitmapUtils tempBitmap = new BitmapUtils(activity);
				tempBitmap.configDefaultLoadingImage(R.drawable.default_avatar);
				tempBitmap.configDefaultLoadFailedImage(R.drawable.default_avatar);
				tempBitmap.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
				// Memory and disk caches are off, so the head image is fetched fresh each time;
				// the default avatar shows while it loads and if loading fails.
				tempBitmap.configMemoryCacheEnabled(false);
				tempBitmap.configDiskCacheEnabled(false);
				// itemList must hold at least six entries: 0 nickname, 1 real name, 2 id number, 3
				// phone, 4 address, 5 head image URL.
				tempBitmap.display(activity.headImage, (String)activity.itemList.get(5));
				activity.nickname = ((String) activity.itemList.get(0));
				activity.nicknameText.setText(activity.nickname);
				activity.realName = ((String) activity.itemList.get(1));
				activity.realNameText.setText(activity.realName);
				activity.idNumber = ((String) activity.itemList.get(2));
				activity.idText.setText(activity.idNumber);
				activity.phoneNumber = ((String) activity.itemList.get(3));
				activity.phoneText.setText(activity.phoneNumber);
				activity.address = ((String) activity.itemList.get(4));
				activity.addressText.setText(activity.address);
				// Listeners are attached only after every field holds loaded data.
				activity.setClickListeners();
			}
			break;
		case 1002:
			// Each case shows the value already held in the matching activity field; an index
			// outside 0–4 changes nothing.
			switch (activity.fieldIndex) {
			case 0:
				activity.nicknameText.setText(activity.nickname);
				// Only the nickname is also written into the saved token data; the other fields
				// change only on screen.
				activity.tokenMap.put("usernickname", activity.nickname);
				AccessTokenKeeper.writeAccessToken(
						activity.getApplicationContext(), activity.tokenMap);
				break;
			case 1:
				activity.realNameText.setText(activity.realName);
				break;
			case 2:
				activity.idText.setText(activity.idNumber);
				break;
			case 3:
				activity.phoneText.setText(activity.phoneNumber);
				break;
			case 4:
				activity.addressText.setText(activity.address);
				break;
			}
			break;
		case 1003:
			activity.headImage.setImageDrawable(activity.headDrawable);
			AccessTokenKeeper.writeHeadImg(activity, activity.headBase64);
			// The same action as a successful login, so listeners refresh the header image as they
			// do on login.
			Intent intent = new Intent("loginsuccess");
			activity.sendBroadcast(intent);
			break;
		}
	}
}
