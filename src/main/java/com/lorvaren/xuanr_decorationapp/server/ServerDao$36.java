/*
 * Requests GET_ADVERTMENT data for a plate type, a plate code and a page mark on a worker thread,
 * through the owning ServerDao's netLink. The three strings and the listener are captured in final
 * fields at construction. run() gets the UserLogAPI object from e, builds the map and delegates.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$36
  implements Runnable
{
  final ServerDao serverDao;
  private final String platetype;
  private final String platecode;
  private final String pagemark;
  private final ServerDao$RequestListener mRequestListener;

  ServerDao$36(ServerDao serverDao, String platetype, String platecode, String pagemark, ServerDao$RequestListener mRequestListener)
  {
    this.serverDao = serverDao;
    this.platetype = platetype;
    this.platecode = platecode;
    this.pagemark = pagemark;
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
      params.put("PLATETYPE", this.platetype);
      params.put("PLATECODE", this.platecode);
      params.put("PAGEMARK", this.pagemark);
      // GETTIMES is fixed at "0" here instead of coming from a caller, so this request only ever
      // asks for that one value.
      params.put("GETTIMES", "0");
      params.put("JUDGEMETHOD", "GET_ADVERTMENT");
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
