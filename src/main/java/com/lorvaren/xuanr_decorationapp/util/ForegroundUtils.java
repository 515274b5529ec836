/*
 * Tells whether a package is not the owner of the foreground task.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ForegroundUtils{
	// True unless the given package owns the top running task
	public static boolean isPackageInBackground(Context context, String pkg) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for just the newest running task. An empty list counts as background, as does a top
		// activity from any other package.
		List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
		if(taskInfo.size()>0){
			if (!pkg.equals(taskInfo.get(0).topActivity.getPackageName()))
				return true;
			return false;
		}
		return true;
	}

}
