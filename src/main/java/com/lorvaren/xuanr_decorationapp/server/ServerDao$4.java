/*
 * Sends a USER-REGIST registration on a worker thread with a user id, password, yzm value and
 * nickname, through the owning ServerDao's netLink. All four strings and the listener are captured
 * in final fields. run() obtains a UserLogAPI object from e and builds the map. Compared with
 * ServerDao$3, this request carries PASSWORD and YZM in place of SIGN.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$4
  implements Runnable
{
  final ServerDao serverDao;
  private final String userid;
  private final String password;
  private final String yzm;
  private final String nickname;
  private final ServerDao$RequestListener mRequestListener;

  ServerDao$4(ServerDao serverDao, String userid, String password, String yzm, String nickname, ServerDao$RequestListener mRequestListener)
  {
    this.serverDao = serverDao;
    this.userid = userid;
    this.password = password;
    this.yzm = yzm;
    this.nickname = nickname;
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
      // JUDGEMETHOD comes first in the code, but HashMap does not keep insertion order, so the
      // position of each put has no effect on what is sent.
      params.put("JUDGEMETHOD", "USER-REGIST");
      params.put("USERID", this.userid);
      params.put("PASSWORD", this.password);
      params.put("YZM", this.yzm);
      params.put("NICKNAME", this.nickname);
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
