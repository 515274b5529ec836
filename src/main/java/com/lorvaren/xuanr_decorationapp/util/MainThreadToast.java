package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast for a request thread on the main thread, so the request thread ends once its answer is read.
 */
public class MainThreadToast {

	public static void show(final Context context, final CharSequence text, final int duration) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, duration).show();
			}
		});
	}
}
