/*
 * Fetches a picture list filtered by a condition. run() fixes TYPE to 1 and GETTIMES to 0, then
 * adds the caller's CONDITIONTYPE and CONDITIONINFO with JUDGEMETHOD SELECTPICTURE-LIST. It passes
 * the map and the listener to ServerDao.netLink through a proxy for the shared URL.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//按条件查询图片列表
class ServerDao$57 implements Runnable {
	final ServerDao serverDao;
	private final String conditionType;
	private final String conditionInfo;
	private final ServerDao$RequestListener listener;

	ServerDao$57(ServerDao serverDao, String conditionType,
			String conditionInfo, ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.conditionType = conditionType;
		this.conditionInfo = conditionInfo;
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
			parMap.put("TYPE", "1");
			// GETTIMES is hard-coded to "0", whereas the list requests that take a page argument
			// pass the caller's value, so callers cannot choose another value here.
			parMap.put("GETTIMES", "0");
			parMap.put("CONDITIONTYPE", conditionType);
			parMap.put("CONDITIONINFO", conditionInfo);
			parMap.put("JUDGEMETHOD", "SELECTPICTURE-LIST");
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
