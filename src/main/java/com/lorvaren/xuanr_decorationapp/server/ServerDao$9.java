/*
 * Fetches a designer's information by user id. run() sends USERID with JUDGEMETHOD
 * DESIGNER-TWOPAGE through a UserLogAPI proxy for the shared URL. It hands the map and the
 * listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//查询设计师信息
class ServerDao$9 implements Runnable {
	final ServerDao serverDao;
	private final String userid;
	private final ServerDao$RequestListener listener;

	ServerDao$9(ServerDao serverDao, String userid,
			ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.userid = userid;
		this.listener = listener;
	}

	public void run() {
		e client = new e();
		try {
			client.a(false);
			client.a(20000L);
			UserLogAPI userLogAPI = (UserLogAPI) client.a(UserLogAPI.class, "http://203.0.113.10/Sample_DecorationApp_Server/appInfoSelectServer", this.serverDao.context.getClassLoader());
			Map parMap = new HashMap();
			parMap.put("USERID", userid);
			parMap.put("JUDGEMETHOD", "DESIGNER-TWOPAGE");
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			// Looper.prepare throws if this thread already has a Looper, so this branch only works
			// on a thread without one, such as a plain worker thread.
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
