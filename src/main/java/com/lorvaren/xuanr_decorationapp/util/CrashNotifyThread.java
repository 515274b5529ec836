/*
 * The thread prepares its own Looper so Toast can be shown off the main thread. Looper.loop then
 * blocks, so the thread keeps running until its looper is quit.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.os.Looper;
import android.widget.Toast;

/**
 * 程序崩溃时在自己的线程上提示用户
 */
class CrashNotifyThread extends Thread {
	final CrashHandler handler;

	CrashNotifyThread(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(handler.context, "很抱歉，程序出现异常，即将退出。", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
