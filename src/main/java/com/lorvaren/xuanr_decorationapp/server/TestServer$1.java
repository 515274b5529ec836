/*
 * Performs a login call on a worker thread. run() builds a UserLogAPI proxy for the shared URL and
 * sends USERID, PASSWORD, the owner's mUserType and JUDGEMETHOD JK001. It calls invokeService
 * directly and gives the returned map to the listener.
 */
package com.lorvaren.xuanr_decorationapp.server;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class TestServer$1 implements Runnable {
	final TestServer testServer;
	private final String userName;
	private final String passWord;
	private final TestServer$RequestListener listener;

	TestServer$1(TestServer testServer, String userName,
			String passWord, TestServer$RequestListener listener) {
		this.testServer = testServer;
		this.userName = userName;
		this.passWord = passWord;
		this.listener = listener;
	}

	public void run() {
		e client = new e();
		try {
			client.a(false);
			client.a(20000L);
			UserLogAPI userLogAPI = (UserLogAPI) client.a(UserLogAPI.class,
					"http://203.0.113.10/Sample_DecorationApp_Server/appInfoSelectServer", testServer.context
							.getClassLoader());

			Map parMap = new HashMap();
			parMap.put("USERID", userName);
			parMap.put("PASSWORD", passWord);
			parMap.put("USERTYPE", testServer.mUserType);
			parMap.put("JUDGEMETHOD", "JK001");

			Map result = new HashMap();
			result = userLogAPI.invokeService(parMap);
			// The listener runs on this worker thread, so any UI work in it must be posted to the
			// main thread.
			listener.requestListener(result);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
		}
	}
}
