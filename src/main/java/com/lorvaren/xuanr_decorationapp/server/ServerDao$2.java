/*
 * Runnable that sends a login request. The user name and password go out as USERID and PASSWORD,
 * with JUDGEMETHOD USER-LOGIN and a fixed USERTYPE. They travel with a UserLogAPI proxy and the
 * listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

/*登陆请求*/
class ServerDao$2 implements Runnable {
	final ServerDao serverDao;
	 private final String userName;
	  private final String passWord;
	  private final ServerDao$RequestListener requestListener;

	  /**
	   * string is the user name and string1 the password, stored in that order.
	   */
	  ServerDao$2(ServerDao serverDao, String string,String string1,ServerDao$RequestListener requestListener ) {
	    this.serverDao = serverDao;
	    this.userName = string;
	    this.passWord = string1;
	    this.requestListener = requestListener;
	  }
	  
	  public void run() {
		  e loader = new e();
	        try {
	            loader.a(false);
	            loader.a(20000L);
				UserLogAPI userLogAPI = (UserLogAPI) loader.a(UserLogAPI.class, "http://203.0.113.10/DecorationApp_Server/appInfoSelectServer", serverDao.context.getClassLoader());
				new HashMap<String, String>();
				Map<String, String> map = new HashMap<String, String>();
				map.put("JUDGEMETHOD", "USER-LOGIN");
				map.put("USERID", userName);
				map.put("PASSWORD", passWord);
				// USERTYPE is always "0" here, so callers of this runnable cannot send any other
				// value.
				map.put("USERTYPE", "0");
				serverDao.netLink(userLogAPI, map, requestListener);
	        } catch (MalformedURLException e) {
	            e.printStackTrace();
	            // A Looper is prepared so the Toast can show on this thread. On this path the
	            // listener receives nothing, because netLink is never called.
	            Looper.prepare();
	            Toast.makeText(serverDao.context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT).show();
	            Looper.loop();
	        }
	  }
}
