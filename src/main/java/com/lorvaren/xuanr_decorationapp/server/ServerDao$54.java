/*
 * Fetches one user's profile on a worker Runnable. run() casts a proxy for the shared
 * appInfoSelectServer URL to UserLogAPI, then puts USERID and SESSION with JUDGEMETHOD CUSTOM-INFO
 * into a map. It hands that map and the listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//查询用户个人信息
class ServerDao$54 implements Runnable {
	final ServerDao serverDao;
	private final String userid;
	private final String session;
	private final ServerDao$RequestListener listener;

	ServerDao$54(ServerDao serverDao, String userid,
			String session, ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.userid = userid;
		this.session = session;
		this.listener = listener;
	}

	public void run() {
		e client = new e();
		try {
			client.a(false);
			client.a(20000L);
			UserLogAPI userLogAPI = (UserLogAPI) client.a(UserLogAPI.class,
					"http://203.0.113.10/Sample_DecorationApp_Server/appInfoSelectServer",
					this.serverDao.context.getClassLoader());
			Map parMap = new HashMap();
			parMap.put("JUDGEMETHOD", "CUSTOM-INFO");
			parMap.put("USERID", userid);
			parMap.put("SESSION", session);
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			// Toast needs a Looper on the calling thread, so one is prepared here. Looper.loop
			// does not return until that looper quits, so run() stays in this branch.
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
