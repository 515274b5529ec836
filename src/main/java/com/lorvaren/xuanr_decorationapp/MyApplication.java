/*
 * Runs once when the application object is created. It installs the crash handler and starts JPush
 * in debug mode, registering notification builder id 1 with the app's status-bar icon. It then
 * configures the shared BitmapUtils kept in bitmapUtils.
 */
package com.lorvaren.xuanr_decorationapp;

import android.app.Application;
import android.graphics.Bitmap;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.util.CrashHandler;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapCommonUtils;

public class MyApplication extends Application {
	public BitmapUtils bitmapUtils = null;

	@Override
	public void onCreate() {
		super.onCreate();

		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());

		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				getApplicationContext());
		builder.statusBarDrawable = R.drawable.jpush_notification_icon;
		JPushInterface.setPushNotificationBuilder(1, builder);

		bitmapUtils = BitmapUtilsHolder.getBitmapUtils(this);

		bitmapUtils.configDefaultLoadingImage(R.drawable.load_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.load_pic);
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
		bitmapUtils.configMemoryCacheEnabled(true);
		bitmapUtils.configDiskCacheEnabled(true);

		// Caps decoded bitmaps at the screen size divided by 3; for example, a 1080x1920 screen
		// gives 360x640. This works together with RGB_565's two bytes per pixel to limit memory
		// use.
		bitmapUtils
				.configDefaultBitmapMaxSize(BitmapCommonUtils.getScreenSize(this).scaleDown(3));

	}
}
