/*
 * Runs a SELECT_BUILDING search for one page of results matching a condition string, on a worker
 * thread. It gets the UserLogAPI object from e with the ServerDao context's class loader, then
 * passes the map and the listener to the owning ServerDao's netLink. Condition, page and listener
 * are fixed at construction.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$39
  implements Runnable
{
  final ServerDao serverDao;
  private final String condition;
  private final String page;
  private final ServerDao$RequestListener mRequestListener;

  ServerDao$39(ServerDao serverDao, String condition, String page, ServerDao$RequestListener mRequestListener)
  {
    this.serverDao = serverDao;
    this.condition = condition;
    this.page = page;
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
      // BUILDINGTYPE is always "1" here, and the page value goes under GETTIMES.
      params.put("BUILDINGTYPE", "1");
      params.put("CONDITION", this.condition);
      params.put("GETTIMES", this.page);
      params.put("JUDGEMETHOD", "SELECT_BUILDING");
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
