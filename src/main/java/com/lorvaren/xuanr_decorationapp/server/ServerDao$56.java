/*
 * Requests one page of the question list. run() puts USERID, SESSION, require_id and the page
 * number (as GETTIMES) with JUDGEMETHOD ANSWER-QUIRELISTINFO into a map, using a UserLogAPI proxy
 * for the shared URL. It leaves the call and the listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//查询问题列表
class ServerDao$56 implements Runnable {
	final ServerDao serverDao;
	private final String userID;
	private final String session;
	private final String requireID;
	/**
	 * The page index is kept as a String and sent unchanged under GETTIMES, the same key the
	 * user-list request uses for its page.
	 */
	private final String page;
	private final ServerDao$RequestListener listener;

	ServerDao$56(ServerDao serverDao, String userID,
			String session, String requireID, String page,
			ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.userID = userID;
		this.session = session;
		this.requireID = requireID;
		this.page = page;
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
			parMap.put("USERID", userID);
			parMap.put("SESSION", session);
			// Unlike every other key in this map, require_id is lower-case; it is sent exactly as
			// written.
			parMap.put("require_id", requireID);
			parMap.put("GETTIMES", page);
			parMap.put("JUDGEMETHOD", "ANSWER-QUIRELISTINFO");
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
