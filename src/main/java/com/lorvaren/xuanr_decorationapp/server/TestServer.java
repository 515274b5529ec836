/*
 * Keeps one shared instance and starts each login on a new thread through TestServer$1, which
 * reads this instance's context and mUserType.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.content.Context;

public class TestServer {

	private static TestServer instance;
	Context context;
	String mUserType = "2";
	boolean LoginSuccess = true;

	private TestServer() {
	}

	public static TestServer getInstance(Context context) {
		if (instance == null)
			instance = new TestServer();
		// The context is replaced on every call, so requests that are running now and those
		// started later use the latest caller's Context.
		instance.context = context;
		return instance;
	}

	public void StartUserLogin(String userName, String passWord,
			TestServer$RequestListener listener) {
		new Thread(new TestServer$1(this, userName, passWord, listener)).start();
	}
}
