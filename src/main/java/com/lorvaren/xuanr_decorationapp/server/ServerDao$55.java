/*
 * Sends a user's edited profile. run() builds the UserLogAPI proxy for the shared URL and puts
 * USERID, SESSION and the five profile fields under upper-case keys with JUDGEMETHOD
 * CUSTOM-INFOUPDATE. It passes the map and the listener to ServerDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

//修改用户信息
class ServerDao$55 implements Runnable {
	final ServerDao serverDao;
	private final String userid;
	private final String session;
	/**
	 * The five profile values go into the map exactly as given; HashMap accepts null values, so a
	 * null field is sent as a null entry under its key.
	 */
	private final String name;
	private final String nickname;
	private final String phone;
	private final String qqno;
	private final String address;
	private final ServerDao$RequestListener listener;

	ServerDao$55(ServerDao serverDao, String userid,
			String session, String name, String nickname,
			String phone, String qqno, String address,
			ServerDao$RequestListener listener) {
		this.serverDao = serverDao;
		this.userid = userid;
		this.session = session;
		this.name = name;
		this.nickname = nickname;
		this.phone = phone;
		this.qqno = qqno;
		this.address = address;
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
			parMap.put("JUDGEMETHOD", "CUSTOM-INFOUPDATE");
			parMap.put("USERID", userid);
			parMap.put("SESSION", session);
			parMap.put("NAME", name);
			parMap.put("NICKNAME", nickname);
			parMap.put("PHONE", phone);
			parMap.put("QQNO", qqno);
			parMap.put("ADDRESS", address);
			serverDao.netLink(userLogAPI, parMap, listener);
		} catch (MalformedURLException ex) {
			// Only a malformed URL is caught here. The user sees a short Toast (duration 0 is
			// Toast.LENGTH_SHORT), netLink is never reached, and the listener is never called.
			ex.printStackTrace();
			Looper.prepare();
			Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
			Looper.loop();
		}
	}
}
