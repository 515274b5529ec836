/*
 * Runs on a worker thread to send a registration request, tagged USER-REGIST-QQWX, that carries a
 * user id, nickname and sign. The constructor only stores its arguments in final fields, so each
 * runnable sends one fixed request. run() gets a UserLogAPI object from e, fills a parameter map,
 * and passes both, with the listener, to the owning ServerDao's netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class ServerDao$3
  implements Runnable
{
  final ServerDao serverDao;
  private final String userid;
  private final String nickname;
  private final String sign;
  private final ServerDao$RequestListener mRequestListener;

  ServerDao$3(ServerDao serverDao, String userid, String nickname, String sign, ServerDao$RequestListener mRequestListener)
  {
    this.serverDao = serverDao;
    this.userid = userid;
    this.nickname = nickname;
    this.sign = sign;
    this.mRequestListener = mRequestListener;
  }

  public void run()
  {
    e proxyFactory = new e();
    try
    {
      proxyFactory.a(false);
      proxyFactory.a(20000L);
      // The owning ServerDao's context supplies the class loader passed here, so that context must
      // be set before run() executes.
      UserLogAPI userLogAPI = (UserLogAPI)proxyFactory.a(UserLogAPI.class, "http://203.0.113.1/XuanR_DecorationApp_Server/appInfoSelectServer", this.serverDao.context.getClassLoader());
      new HashMap();
      Map params = new HashMap();
      params.put("JUDGEMETHOD", "USER-REGIST-QQWX");
      params.put("USERID", this.userid);
      params.put("NICKNAME", this.nickname);
      params.put("SIGN", this.sign);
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
