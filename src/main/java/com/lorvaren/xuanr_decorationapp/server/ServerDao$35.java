/*
 * Sends a SEND_APPOINTMENT submission from a worker thread. It copies eleven named entries,
 * including the object id and name, city, QQ and remark, from the caller's requireMap into a new
 * map and passes that map with the listener to the owning ServerDao's netLink. Entries not listed
 * here are not sent. The caller's map is kept by reference and read at run time, so changes made
 * to it before run() executes are what reach the server.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$35
  implements Runnable
{
  final ServerDao serverDao;
  private final Map requireMap;
  private final ServerDao$RequestListener mRequestListener;

  ServerDao$35(ServerDao serverDao, Map requireMap, ServerDao$RequestListener mRequestListener)
  {
    this.serverDao = serverDao;
    this.requireMap = requireMap;
    this.mRequestListener = mRequestListener;
  }

  public void run()
  {
    e proxyFactory = new e();
    try
    {
      proxyFactory.a(false);
      proxyFactory.a(20000L);
      UserLogAPI userLogAPI = (UserLogAPI)proxyFactory.a(UserLogAPI.class, "http://203.0.113.1/XuanR_DecorationApp_Server/appInfoSelectServer", this.serverDao.context.getClassLoader());
      Map params = new HashMap();
      params.put("JUDGEMETHOD", "SEND_APPOINTMENT");
      // Each absent key in requireMap becomes a null value in params rather than a missing key,
      // because HashMap accepts null values.
      params.put("USERID", this.requireMap.get("USERID"));
      params.put("USERNAME", this.requireMap.get("USERNAME"));
      params.put("PHONE", this.requireMap.get("PHONE"));
      params.put("QQ", this.requireMap.get("QQ"));
      params.put("AREA", this.requireMap.get("AREA"));
      params.put("PROJECTTYPE", this.requireMap.get("PROJECTTYPE"));
      params.put("CITY", this.requireMap.get("CITY"));
      params.put("REMARK", this.requireMap.get("REMARK"));
      params.put("OBJECTID", this.requireMap.get("OBJECTID"));
      params.put("OBJECTNAME", this.requireMap.get("OBJECTNAME"));
      params.put("SESSION", this.requireMap.get("SESSION"));
      this.serverDao.netLink(userLogAPI, params, this.mRequestListener);
      return;
    }
    catch (MalformedURLException exception)
    {
      exception.printStackTrace();
      // worker thread needs a looper to show the toast
      Looper.prepare();
      Toast.makeText(this.serverDao.context, "服务器异常！请稍后重试。。。", 0).show();
      Looper.loop();
    }
  }
}
