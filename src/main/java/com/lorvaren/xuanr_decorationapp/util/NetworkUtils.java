package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The utility class for network operation.
 */
public class NetworkUtils {

	/**
	 * Check the network is available or not.
	 *
	 * @param context The Context that used to transmit the global information
	 *                about application environment.
	 *
	 * @return True if the network is available; false if it's unavailable.
	 */
	public static boolean isNetworkAvailable(Context context) {
		// A missing manager and a missing active network both count as unavailable; otherwise the
		// active network's availability flag decides.
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
}
