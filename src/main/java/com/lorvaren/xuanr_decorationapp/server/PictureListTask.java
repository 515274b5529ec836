/*
 * Runnable that fetches one page of pictures of a given type. run() gets a UserLogAPI from a fresh
 * e instance, sends JUDGEMETHOD PICTURE-LIST with GETTIMES and TYPE, and passes the map and
 * listener to serverDao.netLink.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

class PictureListTask implements Runnable {

    final ServerDao serverDao;
    private final String pages;
    private final String type;
    private final ServerDao.RequestListener requestListener;

    /**
     * pages comes before type; both are Strings, so a swapped call still compiles.
     */
    PictureListTask(ServerDao serverDao, String pages, String type, ServerDao.RequestListener requestListener) {
        this.serverDao = serverDao;
        this.pages = pages;
        this.type = type;
        this.requestListener = requestListener;
    }

    @Override
    public void run() {
        e af = new e();
        try {
            af.a(false);
            af.a(20000L);
            ClassLoader cl = serverDao.context.getClassLoader();
            // Unlike the other tasks, the endpoint is built when run() executes from
            // ProjectSpace.getServerUrl() plus appInfoSelectServer; the two are joined with no
            // separator added, so any slash must come from getServerUrl().
            UserLogAPI userLogAPI =
                    (UserLogAPI) af.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "appInfoSelectServer",
                            cl);

            Map<String, String> dateMap = new HashMap<String, String>();
            dateMap.put("JUDGEMETHOD", "PICTURE-LIST");
            dateMap.put("GETTIMES", pages);
            dateMap.put("TYPE", type);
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
