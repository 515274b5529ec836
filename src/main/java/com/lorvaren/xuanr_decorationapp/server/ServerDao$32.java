/*
 * Requests one page of the BUILDING-ACTCONT-LIST-PAGE list for a content id, on a worker thread,
 * through the owning ServerDao's netLink. It builds the same map shape as ServerDao$31 and differs
 * only in the JUDGEMETHOD value, so the server tells the two lists apart by that key alone. Its
 * fields are fixed at construction.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$32
  implements Runnable
{
  final ServerDao serverDao;
  private final String contentid;
  private final String pages;
  private final ServerDao$RequestListener mRequestListener;

  ServerDao$32(ServerDao serverDao, String contentid, String pages, ServerDao$RequestListener mRequestListener)
  {
    this.serverDao = serverDao;
    this.contentid = contentid;
    this.pages = pages;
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
      params.put("CONTENTID", this.contentid);
      // GETTIMES carries the caller's page value unchanged; no range check is made here.
      params.put("GETTIMES", this.pages);
      params.put("JUDGEMETHOD", "BUILDING-ACTCONT-LIST-PAGE");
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
