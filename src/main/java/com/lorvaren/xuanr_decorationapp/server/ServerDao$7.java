/*
 * Fetches the column list for a plate type. run() sends PLATETYPE with JUDGEMETHOD PLATE-COLUMN
 * through a UserLogAPI proxy for the shared URL. It hands the map and the listener to
 * ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//查询板块列表
class ServerDao$7 implements Runnable {
	final ServerDao serverDao;
	private final String platetype;
	private final ServerDao$RequestListener listener;

	ServerDao$7(ServerDao serverDao, String platetype,
			ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.platetype = platetype;
		this.listener = listener;
	}

	public void run() {
		e client = new e();
		try {
			client.a(false);
			client.a(20000L);
			UserLogAPI userLogAPI = (UserLogAPI) client.a(UserLogAPI.class,"http://203.0.113.10/Sample_DecorationApp_Server/appInfoSelectServer",this.serverDao.context.getClassLoader());
			Map parMap = new HashMap();
			parMap.put("PLATETYPE", platetype);
			// ServerDao$8 sends the same PLATETYPE plus a PLATECODE under PLATE-COLUMN-AD; this
			// request sends the type alone.
			parMap.put("JUDGEMETHOD", "PLATE-COLUMN");
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
