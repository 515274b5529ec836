/*
 * Runnable that requests one page of companies for a building id. It sends BUILDINGID from userId,
 * GETTIMES from pages and JUDGEMETHOD BUILDINGCOMPANY-TWO-PAGE, with the listener, to
 * ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$28 implements Runnable {
	final ServerDao serverDao;
	 private final String userId;
	  private final ServerDao$RequestListener requestListener;
	  private final String pages;

	  /**
	   * string is the building id and string2 the page. If they are swapped, the page value is
	   * sent as BUILDINGID.
	   */
	  ServerDao$28(ServerDao serverDao, String string, String string2, ServerDao$RequestListener requestListener) {
	    this.serverDao = serverDao;
	    this.userId = string;
	    pages = string2;
	    this.requestListener = requestListener;
	  }
	  
	  public void run() {
		  e loader = new e();
	        try {
	            loader.a(false);
	            loader.a(20000L);
				UserLogAPI userLogAPI = (UserLogAPI) loader.a(UserLogAPI.class, "http://203.0.113.10/DecorationApp_Server/appInfoSelectServer", serverDao.context.getClassLoader());
				Map<String, String> map = new HashMap<String, String>();
				map.put("BUILDINGID", userId);
				map.put("GETTIMES", pages);
				map.put("JUDGEMETHOD", "BUILDINGCOMPANY-TWO-PAGE");
				serverDao.netLink(userLogAPI, map, requestListener);
	        } catch (MalformedURLException e) {
	            e.printStackTrace();
	            Looper.prepare();
	            // The Toast needs a Looper on this thread, so one is prepared. Looper.loop() then
	            // blocks, and netLink is skipped.
	            Toast.makeText(serverDao.context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT).show();
	            Looper.loop();
	        }
	  }
}
