/*
 * Requests one page of the user list for a given user type. run() puts USERTYPE, the page (as
 * GETTIMES) and JUDGEMETHOD USER-LIST-PAGE into a map, using a UserLogAPI proxy for the shared
 * URL. It leaves the call and the listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//查询用户列表
class ServerDao$6 implements Runnable {
	final ServerDao serverDao;
	private final String usertype;
	private final String page;
	private final ServerDao$RequestListener listener;

	ServerDao$6(ServerDao serverDao, String usertype,
			String page, ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.usertype = usertype;
		this.page = page;
		this.listener = listener;
	}

	public void run() {
		e client = new e();
		try {
			client.a(false);
			client.a(20000L);
			// The proxy is built with the class loader of the ServerDao context, so that context
			// must be set before run() executes.
			UserLogAPI userLogAPI = (UserLogAPI) client.a(UserLogAPI.class,
					"http://203.0.113.10/Sample_DecorationApp_Server/appInfoSelectServer",
					this.serverDao.context.getClassLoader());
			Map parMap = new HashMap();
			parMap.put("USERTYPE", usertype);
			parMap.put("GETTIMES", page);
			parMap.put("JUDGEMETHOD", "USER-LIST-PAGE");
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
