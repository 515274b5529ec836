/*
 * Fetches the advertisements of one plate column. run() sends PLATETYPE and PLATECODE with
 * JUDGEMETHOD PLATE-COLUMN-AD through a UserLogAPI proxy for the shared URL. It passes the map and
 * the listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//查询板块栏目广告
class ServerDao$8 implements Runnable {
	final ServerDao serverDao;
	private final String platetype;
	/**
	 * Picks the column within the plate type. Both values go into the map unchanged, so a null is
	 * sent as a null entry.
	 */
	private final String platecode;
	private final ServerDao$RequestListener listener;

	ServerDao$8(ServerDao serverDao, String platetype,
			String platecode, ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.platetype = platetype;
		this.platecode = platecode;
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
			parMap.put("PLATETYPE", platetype);
			parMap.put("PLATECODE", platecode);
			parMap.put("JUDGEMETHOD", "PLATE-COLUMN-AD");
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
