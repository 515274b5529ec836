/*
 * Runnable that sends one bidding-info request. run() obtains a UserLogAPI from a fresh e instance
 * for the fixed appInfoSelectServer endpoint. It puts the caller's details into a string map
 * tagged JUDGEMETHOD BIDDING-INFO and hands the map and listener to serverDao.netLink. All state
 * is fixed at construction, so one instance describes one request.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class BiddingInfoTask implements Runnable {

    final ServerDao serverDao;

    private final String userid;
    private final String name;
    private final String phoneNum;
    private final String prov;
    private final String city;
    private final String session;
    private final ServerDao.RequestListener requestListener;

    /**
     * All six values are plain Strings, so arguments passed in the wrong order still compile; each
     * reaches the map unchanged under the key it is paired with in run().
     */
    BiddingInfoTask(ServerDao serverDao, String userid, String name, String phoneNum, String prov, String city, String session, ServerDao.RequestListener requestListener) {
        this.serverDao = serverDao;
        this.userid = userid;
        this.name = name;
        this.phoneNum = phoneNum;
        this.prov = prov;
        this.city = city;
        this.session = session;
        this.requestListener = requestListener;
    }

    @Override
    public void run() {
        e af = new e();
        try {
            af.a(false);
            af.a(20000L);
            // The class loader is read through serverDao.context, so that context must be non-null
            // before run() is called.
            ClassLoader cl = serverDao.context.getClassLoader();
            UserLogAPI userLogAPI =
                    (UserLogAPI) af.a(UserLogAPI.class,
                            "http://203.0.113.10/XuanR_DecorationApp_Server/appInfoSelectServer",
                            cl);

            Map<String, String> dateMap = new HashMap<String, String>();
            dateMap.put("JUDGEMETHOD", "BIDDING-INFO");
            dateMap.put("USERID", userid);
            dateMap.put("USERNAME", name);
            dateMap.put("PHONE", phoneNum);
            dateMap.put("PROV", prov);
            dateMap.put("CITY", city);
            dateMap.put("SESSION", session);
            serverDao.netLink(userLogAPI, dateMap, requestListener);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // this runs on a worker thread, which needs a Looper to show a Toast
            Looper.prepare();
            Toast.makeText(serverDao.context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT).show();
            Looper.loop();
        }
    }
}
