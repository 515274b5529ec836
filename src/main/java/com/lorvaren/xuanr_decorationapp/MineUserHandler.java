/*
 * Refreshes MineActivity's profile area on message 1001 by rereading the stored user data through
 * AccessTokenKeeper. With an empty SESSION it only makes the login button clickable. Otherwise it
 * hides profileView, shows the nickname, makes the login button unclickable and sets the avatar
 * from headimg_str (Base64) or from the headpicture URL.
 */
package com.lorvaren.xuanr_decorationapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lidroid.xutils.BitmapUtils;

class MineUserHandler extends Handler {
	final MineActivity activity;

	MineUserHandler(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			// Reread on every 1001 and stored into the activity's userInfo field, so other code in
			// MineActivity sees the same map.
			activity.userInfo = AccessTokenKeeper
					.readAccessToken(activity);
			if (TextUtils.isEmpty((CharSequence) activity.userInfo
					.get("SESSION"))) {
				activity.loginButton.setClickable(true);
			} else {
				activity.profileView.setVisibility(View.GONE);
				activity.nameText
						.setText((CharSequence) activity.userInfo
								.get("usernickname"));
				activity.nameText.setVisibility(View.VISIBLE);
				activity.loginButton.setClickable(false);
				BitmapUtils bitmapUtils = new BitmapUtils(activity);
				bitmapUtils.configDefaultLoadingImage(R.drawable.me_pic_hybridisation_2);
				bitmapUtils.configDefaultLoadFailedImage(R.drawable.me_pic_hybridisation_2);
				bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
				// With both caches off, the avatar URL is fetched again on each refresh instead of
				// being served from memory or disk.
				bitmapUtils.configMemoryCacheEnabled(false);
				bitmapUtils.configDiskCacheEnabled(false);
				// When both headpicture and headimg_str are empty, neither branch below runs and
				// avatarImage keeps whatever drawable it already had.
				String imageUrl = (String) activity.userInfo
						.get("headpicture");
				String base64ValUrl = (String) activity.userInfo
						.get("headimg_str");
				// Prefer the picture uploaded in this session (Base64); otherwise the avatar URL.
				if (!TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(base64ValUrl)) {
					bitmapUtils.display(activity.avatarImage, imageUrl);
				} else if (!TextUtils.isEmpty(base64ValUrl)) {
					final byte[] bitmapArray;
					bitmapArray = Base64
							.decode(base64ValUrl, Base64.DEFAULT);
					Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray,
							0, bitmapArray.length);
					BitmapDrawable imgDrawable = new BitmapDrawable(bitmap);
					activity.avatarImage.setImageDrawable(imgDrawable);
				}
			}
			break;

		default:
			break;
		}
	}
}
