/*
 * Each public request method below starts its own worker thread. That thread builds a parameter
 * map, gets a UserLogAPI proxy for a server path under ProjectSpace.getServerUrl(), and hands both
 * to netLink. netLink checks connectivity once, then calls invokeService in a retry loop. The loop
 * stops on success or when the volatile exit flag, shared by every request of this instance, turns
 * true. On success the result map goes to the caller's RequestListener, still on that worker
 * thread. Most requests use the appInfoSelectServer path and differ only in map contents, chiefly
 * a selector entry stored under JUDGE_METHOD or the literal key JUDGEMETHOD. If building the proxy
 * throws MalformedURLException, the thread shows a toast and makes no callback.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.a.a.a.e;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;
import com.lorvaren.xuanr_decorationapp.util.NetworkUtils;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

public class ServerDao {
    /**
     * Used for the connectivity check, every toast and the class loader passed when the proxy is
     * created. The no-argument constructor leaves it null. In that case context.getClassLoader()
     * in each request throws NullPointerException on the worker thread. That exception is not a
     * MalformedURLException, so the catch blocks of most methods let it escape run().
     */
    Context context;
    /**
     * One stop flag shared by every retry loop started through this instance, whichever thread
     * started it. It is volatile, so a write through setExit from the UI thread is seen by workers
     * spinning in netLink. Nothing in this class resets it to false. Once it is true, every later
     * request skips the server call and never reaches its listener.
     */
    public volatile boolean exit = false;

    /**
     * Leaves context null. The field is package-private, so only code in this package can fill it
     * in before a request is made.
     */
    public ServerDao() {

    }

    /**
     * Passing exit as true gives an instance whose requests still run the connectivity check (and
     * may toast) but never call the server or any listener.
     */
    public ServerDao(Context context, boolean exit) {
        this.context = context;
        this.exit = exit;
    }

    //暂停线程
    public void PauseSleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调接口
     */
    public interface RequestListener {
        /**
         * Receives the raw map returned by one successful invokeService call. It runs on the
         * worker thread that ran netLink, not on the main thread. An implementation that updates
         * views must move that work to the main thread itself.
         */
        void requestListener(Map map);
    }

    //请求失败时重试：每连续失败5次暂停1秒，并隔次提示网络不佳
    public void netLink(UserLogAPI userLogAPI, Map map, RequestListener requestListener) {
        // Stays null until a call succeeds. The listener is reached only after success, and then
        // gets exactly what invokeService returned, which may itself be null.
        Map resultMap = null;
        // Connectivity is checked once, before the first attempt. If the network drops later, the
        // loop below keeps retrying rather than coming back to this branch.
        if (NetworkUtils.isNetworkAvailable(context)) {
            boolean success = false;
            // Counts failures in the current batch of five and is reset after each long pause.
            int testTimes = 0;
            // Counts finished batches; its parity decides which batches end with a warning toast.
            int SleepTime = 0;
            // There is no cap on attempts. A server that keeps failing holds this thread until
            // exit turns true. exit is read again on every pass, so setExit(true) takes effect
            // after at most the current call and its sleep.
            while (!exit && !success) {
                try {
                    // Any exception from the call, checked or unchecked, lands in the catch below
                    // and counts as a retryable failure. No error result is ever passed to the
                    // listener.
                    resultMap = userLogAPI.invokeService(map);
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    testTimes++;
                    // Failures one to four each sleep 50 ms and retry. Failure five reaches this
                    // branch with SleepTime 0, which is even, so it toasts. It then sets SleepTime
                    // to 1, sleeps 1000 ms and resets the count. The next batch of five ends with
                    // SleepTime 1, which is odd, so no toast; the third batch toasts again. One
                    // fully failing batch waits 4×50+1000 = 1200 ms plus the time of five calls.
                    if (testTimes >= 5) {
                        // The warning shows on the first, third, fifth... long pause, so a user
                        // sees it about every 2.4 seconds of failures rather than every 1.2.
                        if (SleepTime % 2 == 0) {
                            MainThreadToast.show(context, "您的网络不给力，请耐心等待...", Toast.LENGTH_SHORT);
                        }
                        ++SleepTime;
                        PauseSleep(1000);
                        // Resetting starts another batch of five quick retries after each
                        // one-second pause.
                        testTimes = 0;
                    } else
                        PauseSleep(50);
                }
            }
            // False only when exit ended the loop, so cancelled requests get no callback. An
            // exception thrown by the listener is not caught here and propagates into the calling
            // thread's run method.
            if (success)
                requestListener.requestListener(resultMap);
        } else {
            // With no network the user gets this toast and the listener is not called, so a caller
            // waiting for the callback must not count on one.
            MainThreadToast.show(context, "网络未连接", Toast.LENGTH_LONG);
        }
    }

    public boolean isExit() {
        return exit;
    }

    /**
     * Setting true stops every running netLink loop of this instance at its next check, including
     * loops started by other request methods. Setting false lets later requests run again.
     */
    public void setExit(boolean exit) {
        this.exit = exit;
    }

    //根据手机号以及密码登录系统
    public void UserLogin(final String phone, final String password,
                          final RequestListener requestListener) {
        // Each call gets a fresh thread. Nothing limits how many run at once, and each one retries
        // on its own inside netLink.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A new factory is created for every request; both configuration calls on it run
                // before the proxy is requested.
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    // The proxy is cast to UserLogAPI and bound to the appInfoSelectServer path
                    // under the base URL from ProjectSpace, with the context's class loader passed
                    // along.
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(
                            UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "appInfoSelectServer",
                            context.getClassLoader());
                    // A raw HashMap keeps no insertion order, so only the keys matter, not the
                    // order of the puts below.
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.PHONE_KEY, phone);
                    map.put(BundleArgsConstants.PASSWORD_KEY, password);
                    // The login selector LOGIN_USER is sent alongside the phone and password
                    // exactly as the caller passed them.
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.LOGIN_USER);
                    // netLink blocks this worker thread until success or exit, and calls the
                    // listener from this thread too.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    // Only MalformedURLException reaches here. Anything else thrown while building
                    // the proxy or the map, or by the listener, leaves run() uncaught.
                    e.printStackTrace();
                    // Toast.makeText needs a Looper on the calling thread, so one is prepared for
                    // this worker.
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    // Looper.loop processes this thread's messages and does not return unless the
                    // looper is quit, which nothing here does. The worker stays alive after
                    // showing the toast.
                    Looper.loop();
                }
            }
        }).start();
    }

    //QQ/微信登陆或者注册
    public void UserReg_QQ_WX(final String openid, final String nickname,
                              final String finlvalue, final RequestListener requestListener) {
        // Third-party login or registration in one request; the server receives the same selector
        // whether or not the account exists.
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(
                            UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "appInfoSelectServer",
                            context.getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.OPENID_KEY, openid);
                    map.put(BundleArgsConstants.NICKNAME_KEY, nickname);
                    // finlvalue is sent under LOGIN_MODE_KEY next to openid and nickname;
                    // CUSTOM_LOGIN_WAY separates this from phone login.
                    map.put(BundleArgsConstants.LOGIN_MODE_KEY, finlvalue);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_LOGIN_WAY);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    // On a bad URL the listener is not invoked; the toast is the only sign of
                    // failure the caller's user gets.
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param phone
     * @param password
     * @param code
     */
    public void UserReg(final String name, final String phone,
                        final String password, final String code, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(
                            UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "appInfoSelectServer",
                            context.getClassLoader());
                    // The first parameter, name, is stored under NICKNAME_KEY, the same key the
                    // third-party login uses for its nickname.
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.PHONE_KEY, phone);
                    map.put(BundleArgsConstants.PASSWORD_KEY, password);
                    // The code argument goes under CODE_KEY and is passed through without any
                    // check on this side.
                    map.put(BundleArgsConstants.CODE_KEY, code);
                    map.put(BundleArgsConstants.NICKNAME_KEY, name);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.INSERT_USER_INFO);
                    // Registration uses the same retry rules as every other request, so a
                    // registration that hangs on the server keeps being resent until success or
                    // exit.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param requestListener
     */
    public void SelectUserInfo(final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    // One of the few requests aimed at a path other than appInfoSelectServer:
                    // searchUserInfo.
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(
                            UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "searchUserInfo",
                            context.getClassLoader());
                    // The map is sent with no entries at all, not even a selector key.
                    Map map = new HashMap();
                    // An empty map still goes through the full retry loop; the listener receives
                    // whatever the searchUserInfo path returns.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param userid
     * @param requestListener
     */
    public void SelectUserInfoPage(final String userid,
                                   final String pages, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    // Targets SearchUserInfoPage, a path of its own, spelled here with a capital
                    // S.
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "SearchUserInfoPage",
                            context.getClassLoader());
                    Map map = new HashMap();
                    // The userid parameter is stored under USERTYPE_KEY, and pages under PAGE_KEY;
                    // no selector entry is added.
                    map.put(BundleArgsConstants.USERTYPE_KEY, userid);
                    map.put(BundleArgsConstants.PAGE_KEY, pages);
                    netLink(userLogAPI, map, requestListener);
                } catch (Exception e) {
                    // This catch takes any Exception, not just MalformedURLException. A failing
                    // listener or any runtime error in this run method also ends in the
                    // server-error toast and the looper, rather than escaping the thread.
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 查询平台信息
     *
     * @param plateid
     * @param requestListener
     */
    public void SelectPlateInfo(final String plateid,
                                final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    // This group passes 20000L where the login group passes 20000. Java picks the
                    // overload of a whose parameter matches the literal's type; if a has only a
                    // long form, the int is widened and both reach the same method.
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // plateid goes under PLATETYPEID_KEY, paired with selector
                    // SELECT_PLATETYPE_INFO.
                    map.put(BundleArgsConstants.PLATETYPEID_KEY, plateid);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.SELECT_PLATETYPE_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 查询平台内的专栏广告信息
     *
     * @param requestListener
     */
    public void SelectPlateColumnAdInfo(final String plateid,
                                        final String pages, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // Shares PLATETYPEID_KEY with SelectPlateInfo. The extra PAGE_KEY entry and
                    // the selector SELECT_PLATETYPECOLAD_INFO are all that set this request apart.
                    map.put(BundleArgsConstants.PAGE_KEY, pages);
                    map.put(BundleArgsConstants.PLATETYPEID_KEY, plateid);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.SELECT_PLATETYPECOLAD_INFO);
                    // Each page is a separate request and thread; several pages requested quickly
                    // may arrive at the listener in any order.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取分页设计师的列表
     *
     * @param pages
     * @param requestListener
     */
    public void GetDesignerPageTwo(final String pages,
                                   final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // The pages argument is sent under DESIGNER_TIMES_KEY; no type or id entry
                    // goes with it.
                    map.put(BundleArgsConstants.DESIGNER_TIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_DESIGNER_PROCEEDING);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param pages
     * @param requestListener
     */
    public void GetCompanyPageTwo(final String pages, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // COMPANY_TYPE_KEY is sent with a fixed empty string whatever the caller
                    // wants. The pages argument is stored under COMPANY_ID, not under a times key.
                    map.put(BundleArgsConstants.COMPANY_TYPE_KEY, "");
                    map.put(BundleArgsConstants.COMPANY_ID, pages);
                    // GET_COMPANY_TWOPAGE is the selector; the listener receives the result map
                    // for that page.
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_COMPANY_TWOPAGE);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //点赞图片
    public void CustomComment(final String id, final String commentedid, final String userid, final String workstype,
                              final String commentnumber, final String sessionValue, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl() + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // Keys in this method are literal strings rather than BundleArgsConstants
                    // fields. Changing a constant elsewhere does not affect them, and the server
                    // must accept these exact spellings.
                    map.put("JUDGEMETHOD", "CUSTOM-COMMENTTEXT");
                    map.put("ID", id);
                    map.put("COMMENTEDID", commentedid);
                    map.put("USERID", userid);
                    map.put("WORKSTYPE", workstype);
                    // The commentnumber argument travels under COMMENT, and the caller's session
                    // value under SESSION, next to the ids and works type.
                    map.put("COMMENT", commentnumber);
                    map.put("SESSION", sessionValue);
                    // A like sent this way can reach the server more than once if an earlier
                    // attempt failed on the client side after the server handled it; nothing here
                    // deduplicates.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //指定用户是否对图片进行点赞
    public void CustomCommentTimes(final String id, final String commentedid, final String userid, final String workstype,
                                   final String commenttype, final String sessionValue, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl() + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // Same literal keys as CustomComment except COMMENTTYPE, which replaces
                    // COMMENT; the selector is CUSTOM-COMMENTTIMES.
                    map.put("JUDGEMETHOD", "CUSTOM-COMMENTTIMES");
                    map.put("ID", id);
                    map.put("COMMENTEDID", commentedid);
                    map.put("USERID", userid);
                    map.put("WORKSTYPE", workstype);
                    map.put("COMMENTTYPE", commenttype);
                    map.put("SESSION", sessionValue);
                    // The listener receives the server's answer for this user and works; nothing
                    // in this method reads or checks it.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //用户对作品提问
    public void CustomQuestion(final String worksid, final String userid, final String question,
                               final String sessionValue, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl() + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // Literal keys again; a question is tied to a user id, a works id, the
                    // question text and the session.
                    map.put("JUDGEMETHOD", "CUSTOM-QUESTION");
                    map.put("USERID", userid);
                    // WORKSTYPE is fixed to "Z" for every question, regardless of what is asked
                    // about.
                    map.put("WORKSTYPE", "Z");
                    map.put("WORKSID", worksid);
                    map.put("QUESTION", question);
                    map.put("SESSION", sessionValue);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //获取图片点赞的次数
    public void GetWorksCommentTimes(final String id,
                                     final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // The id argument is sent as WORKSID; together with the selector
                    // GET-COMMENTTIMES these are the only two entries.
                    map.put("WORKSID", id);
                    map.put("JUDGEMETHOD", "GET-COMMENTTIMES");
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }


    /**
     * 公司信息 首页
     *
     * @param recommend
     * @param requestListener
     */
    public void FamilyCompanyInfo(final String id, final String recommend,
                                  final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.COMPANY_ID, id);
                    // recommend is stored under COMMENT_SESSION_KEY, beside the company id under
                    // COMPANY_ID.
                    map.put(BundleArgsConstants.COMMENT_SESSION_KEY, recommend);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.FAMILY_COMPANY_INFO);
                    // Prints the full request path and both arguments to standard output on every
                    // call. This happens before netLink, so it prints even when there is no
                    // network.
                    System.out.println(ProjectSpace.getServerUrl()
                            + "appInfoSelectServer" + ":" + id + ": " + recommend);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取家居公司介绍信息
     *
     * @param id
     * @param requestListener
     */
    public void FamilyCompanytwoInfo(final String id,
                                     final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Only the company id and FAMILY_COMPANY_INFOTWO are sent; there is no second
                    // value and no print, unlike FamilyCompanyInfo.
                    map.put(BundleArgsConstants.COMPANY_ID, id);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.FAMILY_COMPANY_INFOTWO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     *
     * 点赞动态商户信息
     *
     * @param id
     * @param requestListener
     */
    public void getCommentTextInfo(final String id,
                                   final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // The selector is put before the id here, which makes no difference to a
                    // HashMap.
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_COMMENT_NUMBER);
                    // The id goes under ACTIVITY_ID_KEY, the same key GetWayContListInfo uses for
                    // its activity id.
                    map.put(BundleArgsConstants.ACTIVITY_ID_KEY, id);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Merchant list page: type goes under COMPANY_TYPE_KEY and pages under COMPANY_TIMES_KEY, the
     * same pair SelectCompanyInfoPage uses, with GET_MERCHANT_LIST as the selector.
     */
    public void SelectMerchantInfoPage(final String type, final String pages,
                                       final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.COMPANY_TYPE_KEY, type);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_MERCHANT_LIST);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * The single argument, though named type, is sent under COMPANY_TIMES_KEY; no type entry is
     * sent.
     */
    public void GetMerchantPageTwo(final String type,
                                   final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, type);
                    // GET_MERCHANT_PROCEEDING here differs from GET_MGERCHANT_PROCEEDING in
                    // GetMerchantPageTwoType; they are separate constants.
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_MERCHANT_PROCEEDING);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * type is stored under BUILD_OPENTIMES_KEY and category under BUILD_COLUMNID_KEY, borrowing
     * the building keys for a merchant request.
     */
    public void GetMerchantPageTwoType(final String type,
                                       final String category, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.BUILD_OPENTIMES_KEY, type);
                    map.put(BundleArgsConstants.BUILD_COLUMNID_KEY, category);
                    // The selector GET_MGERCHANT_PROCEEDING is the only entry that distinguishes
                    // this from GetMerchantProductList, which sends the same two keys.
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_MGERCHANT_PROCEEDING);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 商家产品列表
     *
     * @param type
     * @param requestListener
     */
    public void GetMerchantProductList(final String pages, final String type,
                                       final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // Arguments come pages first, then type: pages becomes BUILD_OPENTIMES_KEY and
                    // type becomes BUILD_COLUMNID_KEY. Swapping them at a call site still
                    // compiles, since both are Strings.
                    map.put(BundleArgsConstants.BUILD_OPENTIMES_KEY, pages);
                    map.put(BundleArgsConstants.BUILD_COLUMNID_KEY, type);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CONDITION_PRODUCTLIST_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取商家产品的信息
     *
     * @param type
     * @param requestListener
     */
    public void GetMerchantProductInfo(final String type,
                                       final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // The argument named type is the product id and goes under
                    // BUILD_PRODUCTID_KEY, with GET_PRODUCT_INFO as the selector.
                    map.put(BundleArgsConstants.BUILD_PRODUCTID_KEY, type);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_PRODUCT_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Same key layout as SelectMerchantInfoPage, COMPANY_TYPE_KEY and COMPANY_TIMES_KEY; only the
     * selector GET_COMPANY_PROCEEDING differs.
     */
    public void SelectCompanyInfoPage(final String type, final String pages,
                                      final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.COMPANY_TYPE_KEY, type);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_COMPANY_PROCEEDING);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param type
     * @param requestListener
     */
    public void GetCompanyDesignWorksInfo(final String type,
                                          final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // The argument named type is sent as the company id under COMPANY_ID, with
                    // COMPANY_DESIGNER_INFO as the selector.
                    map.put(BundleArgsConstants.COMPANY_ID, type);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.COMPANY_DESIGNER_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 首页专栏公司列表
     *
     * @param company    公司
     * @param pages
     * @param requestListener
     */
    public void getCompanyArticalInfoPage(final String pages,
                                          final String company, final RequestListener requestListener) {
        // Parameters are pages first, company second, the reverse of the order in the javadoc
        // above; both are Strings, so a swapped call still compiles.
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // company goes under COMPANY_ID and pages under COMPANY_TIMES_KEY; the
                    // selector is GET_COMPANY_COLUMN_ARTICAL_INFO.
                    map.put(BundleArgsConstants.COMPANY_ID, company);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_COMPANY_COLUMN_ARTICAL_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * times and userid are sent under the literal keys GETTIMES and USERID rather than
     * BundleArgsConstants fields.
     */
    public void getWorksArticalInfoPage(final String times,
                                        final String userid,
                                        final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl() + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    map.put("USERID", userid);
                    map.put("GETTIMES", times);
                    // Prints the page and user id to standard output on every call, before any
                    // network check.
                    System.out.println("pages:" + times + ",userid:" + userid);
                    map.put("JUDGEMETHOD", "DESIGNER-WORKSLIST-PAGE");
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param type
     * @param pages
     * @param requestListener
     */
    public void SelectBuildingInfoPage(final String type, final String pages,
                                       final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory
                            .a(UserLogAPI.class, ProjectSpace.getServerUrl()
                                            + "appInfoSelectServer",
                                    context.getClassLoader());
                    Map map = new HashMap();
                    // type under BUILDING_TYPE_KEY and pages under BUILD_OPENTIMES_KEY, with
                    // GET_BUILDING_PROCEEDING as the selector.
                    map.put(BundleArgsConstants.BUILDING_TYPE_KEY, type);
                    map.put(BundleArgsConstants.BUILD_OPENTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_BUILDING_PROCEEDING);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Fetches one building's content; the id goes under BUILD_CONTENT_ID with the selector
     * GET_BUILDING_CONTENT.
     */
    public void GetBuildingInfoTwoPage(final String id,
                                       final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.BUILD_CONTENT_ID, id);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_BUILDING_CONTENT);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取楼盘公司列表
     *
     * @param pages
     * @param orginId
     * @param requestListener
     */
    public void getBuildingCompanyListInfoPage(final String pages,
                                               final String orginId, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // pages under BUILD_OPENTIMES_KEY and orginId under BUILD_COLUMNID_KEY, with
                    // GET_CONTENT_COMPANY_LIST as the selector.
                    map.put(BundleArgsConstants.BUILD_OPENTIMES_KEY, pages);
                    map.put(BundleArgsConstants.BUILD_COLUMNID_KEY, orginId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CONTENT_COMPANY_LIST);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Sends the company id under COMPANY_ID with GET_BUILDING_COMPANY_INFO; the same COMPANY_ID
     * key serves several company requests, told apart only by selector.
     */
    public void getBuildCompanyInfo(final String companyid,
                                    final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.COMPANY_ID, companyid);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_BUILDING_COMPANY_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取楼盘公司列表
     *
     * @param pages
     * @param orginId
     * @param requestListener
     */
    public void getBuildingCompanyActListInfoPage(final String apartId,
                                                  final String orginId, final String pages,
                                                  final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Three arguments map to three keys: orginId to COMPANY_ID, pages to
                    // COMPANY_TIMES_KEY and apartId to BUILD_COLUMNID_KEY. Callers pass apartId
                    // first and pages last.
                    map.put(BundleArgsConstants.COMPANY_ID, orginId);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, pages);
                    map.put(BundleArgsConstants.BUILD_COLUMNID_KEY, apartId);
                    // The selector is GET_DESIGNER_WORKSLIST_INFO_PAGE, not a building-specific
                    // one.
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_DESIGNER_WORKSLIST_INFO_PAGE);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 加载楼盘方式
     *
     * @param pages
     * @param requestListener
     */
    public void GetActWayListInfo(final String buildingid, final String pages,
                                  final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // buildingid under BUILDING_ID_KEY and pages under BUILD_OPENTIMES_KEY, with
                    // GET_BUILDING_QA_INFO as the selector.
                    map.put(BundleArgsConstants.BUILDING_ID_KEY, buildingid);
                    map.put(BundleArgsConstants.BUILD_OPENTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_BUILDING_QA_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取方式的内容的列表
     *
     * @param actId
     * @param columnId
     * @param requestListener
     */
    public void GetWayContListInfo(final String actId, final String columnId,
                                   final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // actId goes under ACTIVITY_ID_KEY and columnId under COLUMN_ID_KEY, with
                    // GET_BUILDWAY_INFO as the selector.
                    map.put(BundleArgsConstants.ACTIVITY_ID_KEY, actId);
                    map.put(BundleArgsConstants.COLUMN_ID_KEY, columnId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_BUILDWAY_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取方式的内容的列表
     *
     * @param buildingId
     * @param requestListener
     */
    public void GetBuildingWayActInfo(final String buildingId,
                                      final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Only the building id and GET_BUILDING_WAY_ACT_INFO are sent; the same
                    // BUILDING_ID_KEY as GetActWayListInfo, but with no page entry.
                    map.put(BundleArgsConstants.BUILDING_ID_KEY, buildingId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_BUILDING_WAY_ACT_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取设计师的相关作品
     *
     * @param requestListener
     */
    public void GetDesignWorksInfo(final String id,
                                   final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl() + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // The id goes under the literal key WORKSID, the same literal
                    // GetWorksCommentTimes uses, with the literal selector DESIGNER-WORKSINFO.
                    map.put("WORKSID", id);
                    map.put("JUDGEMETHOD", "DESIGNER-WORKSINFO");
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     *
     * 获取知识列表
     *
     * @param column
     * @param requestListener
     */
    public void GetKnowledgeList(final String column, final String pages,
                                 final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // column under TYPE_KEY and pages under GETTIMES_KEY.
                    // GetDecorationKnowledgePage, GetDecorationKnowledgeList and
                    // GetPictureListInfo send the same two keys and differ only by selector.
                    map.put(BundleArgsConstants.TYPE_KEY, column);
                    map.put(BundleArgsConstants.GETTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_KNOWLEDGE_LIST);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取知识对应的内容
     *
     * @param id
     * @param requestListener
     */
    public void GetKnowledgeInfo(final String id,
                                 final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // A single ID_KEY entry plus a selector. GetDecorationKnowledgeInfo and
                    // GetPictureInfo send the same layout with their own selectors.
                    map.put(BundleArgsConstants.ID_KEY, id);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_KNOWLEDGE_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     *
     * 获取装修知识列表
     *
     * @param column
     * @param requestListener
     */
    public void GetDecorationKnowledgePage(final String column, final String pages,
                                           final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Same layout as GetKnowledgeList; the selector is GET_DECOR_KNOWLEDGE_PAGE.
                    map.put(BundleArgsConstants.TYPE_KEY, column);
                    map.put(BundleArgsConstants.GETTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_DECOR_KNOWLEDGE_PAGE);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param type
     * @param requestListener
     */
    public void GetDecorationKnowledgeList(final String type, final String pages,
                                           final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Same keys as GetDecorationKnowledgePage; the only difference in the request
                    // is the selector GET_DECOR_KNOWLEDGE_LIST.
                    map.put(BundleArgsConstants.TYPE_KEY, type);
                    map.put(BundleArgsConstants.GETTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_DECOR_KNOWLEDGE_LIST);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取装修知识对应的内容
     *
     * @param id
     * @param requestListener
     */
    public void GetDecorationKnowledgeInfo(final String id,
                                           final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Same ID_KEY layout as GetKnowledgeInfo; the selector is
                    // GET_DECOR_KNOWLEDGE_INFO.
                    map.put(BundleArgsConstants.ID_KEY, id);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_DECOR_KNOWLEDGE_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }


    /**
     *
     * 获取知识图片列表
     *
     * @param type
     * @param pages
     * @param requestListener
     */
    public void GetPictureListInfo(final String type, final String pages,
                                   final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Picture list page: type under TYPE_KEY and pages under GETTIMES_KEY, with
                    // GET_PICTURE_LIST.
                    map.put(BundleArgsConstants.TYPE_KEY, type);
                    map.put(BundleArgsConstants.GETTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_PICTURE_LIST);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 获取知识对应的图片列表的内容
     *
     * @param id
     * @param requestListener
     */
    public void GetPictureInfo(final String id,
                               final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Single picture entry by id under ID_KEY, with GET_PICTURE_INFO.
                    map.put(BundleArgsConstants.ID_KEY, id);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_PICTURE_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param id
     * @param requestListener
     */
    public void CustomBidding(final String id, final String sessionValue,
                              final String price, final String content, final String customid,
                              final String worksid, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Six caller values map one-to-one: id to USERID_KEY, price to PRICE_KEY,
                    // sessionValue to SESSION_KEY, content to COMMENT_KEY, customid to
                    // CUSTOMID_KEY and worksid to WORKSID_KEY.
                    map.put(BundleArgsConstants.USERID_KEY, id);
                    map.put(BundleArgsConstants.PRICE_KEY, price);
                    map.put(BundleArgsConstants.SESSION_KEY, sessionValue);
                    map.put(BundleArgsConstants.COMMENT_KEY, content);
                    map.put(BundleArgsConstants.CUSTOMID_KEY, customid);
                    map.put(BundleArgsConstants.WORKSID_KEY, worksid);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_COMMENT_PRICE);
                    // A failed attempt is resent automatically, so a bid the server accepted while
                    // this side saw an exception can be submitted again.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //获取该id用户的消息中心的详情
    public void MyCenterInfo(final String id, final String sessionValue, final String key,
                             final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.USERID_KEY, id);
                    map.put(BundleArgsConstants.SESSION_KEY, sessionValue);
                    // The key argument is stored under NAME_KEY, beside the user id and session.
                    map.put(BundleArgsConstants.NAME_KEY, key);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_MY_CENTER_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //获取该id用户的详情
    public void GetCustomInfo(final String id, final String sessionValue,
                              final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // User details are requested with just the user id, the session and
                    // GET_CUSTOM_INFO.
                    map.put(BundleArgsConstants.USERID_KEY, id);
                    map.put(BundleArgsConstants.SESSION_KEY, sessionValue);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CUSTOM_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param id
     * @param key
     * @param value
     * @param requestListener
     */
    public void CustomModify(final String id, final String sessionValue, final String key,
                             final String value, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.USERID_KEY, id);
                    // sessionValue is stored under OLD_PASSWORD_KEY here, not SESSION_KEY as in
                    // neighbouring calls. key and value go under KEY and VALUE, so each call
                    // changes one named field.
                    map.put(BundleArgsConstants.OLD_PASSWORD_KEY, sessionValue);
                    map.put(BundleArgsConstants.KEY, key);
                    map.put(BundleArgsConstants.VALUE, value);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_MODIFY_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 用户更改反馈
     *
     * @param id
     * @param suggest
     * @param requestListener
     */
    public void CustomSuggest(final String id, final String suggest, final String sessionValue,
                              final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.USERID_KEY, id);
                    map.put(BundleArgsConstants.SESSION_KEY, sessionValue);
                    // The suggestion text goes under SUGGEST, together with the user id and
                    // session, with CUSTOM_SUGGEST_INFO as the selector.
                    map.put(BundleArgsConstants.SUGGEST, suggest);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_SUGGEST_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 根据地区以及用户类型查询列表信息
     *
     * @param conditions
     * @param requestListener
     */
    public void ConditionSelectCompanyInfoPage(final String conditions, final String orginId, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // conditions is stored under COMPANY_TYPE_KEY, while the merchant and building
                    // variants below use CONDITION_KEY. orginId goes under COMPANY_TIMES_KEY in
                    // all three.
                    map.put(BundleArgsConstants.COMPANY_TYPE_KEY, conditions);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, orginId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CONDITION_COMPANYLIST_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 根据地区以及用户类型查询列表信息
     *
     * @param conditions
     * @param requestListener
     */
    public void ConditionSelectMerchantInfoPage(final String conditions, final String orginId,
                                                final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // conditions under CONDITION_KEY and orginId under COMPANY_TIMES_KEY, with
                    // GET_CONDITION_MERCHANT_INFO.
                    map.put(BundleArgsConstants.CONDITION_KEY, conditions);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, orginId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CONDITION_MERCHANT_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 根据地区以及用户类型查询列表信息
     *
     * @param conditions
     * @param requestListener
     */
    public void ConditionSelectBuildingInfoPage(final String conditions, final String orginId,
                                                final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Same keys as the merchant variant; only the selector
                    // GET_CONDITION_BUILDING_INFO differs.
                    map.put(BundleArgsConstants.CONDITION_KEY, conditions);
                    map.put(BundleArgsConstants.COMPANY_TIMES_KEY, orginId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CONDITION_BUILDING_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * 根据地区以及用户类型查询列表信息
     *
     * @param conditions
     * @param requestListener
     */
    public void getConditionPicutureListInfoPage(final String conditions, final String orginId,
                                                 final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // conditions goes under BundleArgsConstants.WORKSID, a different constant from
                    // the WORKSID_KEY used by CustomBidding. orginId goes under GETTIMES_KEY.
                    map.put(BundleArgsConstants.WORKSID, conditions);
                    map.put(BundleArgsConstants.GETTIMES_KEY, orginId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CONDITION_PICTURE_LIST_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param requestListener
     */
    public void GetCustomServerPhone(final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // SERVERTYPE_KEY is fixed to "1" and the method takes no input besides the
                    // listener.
                    map.put(BundleArgsConstants.SERVERTYPE_KEY, "1");
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.GET_CUSTOM_SERVER_PHONE);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //用户取消预约需求
    public void CustomRequire(final Map map, final RequestListener requestListener) {
        // The caller's own map is used as the request. The put below runs later on the worker
        // thread, so the caller must not change the map after this call returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    // Adds the selector into the caller's map, replacing any JUDGE_METHOD value
                    // already there. A null map, or one whose put throws, fails here and escapes
                    // run() uncaught.
                    map.put(BundleArgsConstants.JUDGE_METHOD, HttpSeverAgreement.SEND_REQUIRE);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //获取广告内容
    public void GetAdvertMent(final String requireid, final String userid,
                              final String sessionValue, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // requireid goes under PLATETYPEID_KEY, userid under PLATECODE_KEY and
                    // sessionValue under PAGEMARK_KEY, so the names of the arguments do not match
                    // the keys they fill.
                    map.put(BundleArgsConstants.PLATETYPEID_KEY, requireid);
                    map.put(BundleArgsConstants.PLATECODE_KEY, userid);
                    map.put(BundleArgsConstants.PAGEMARK_KEY, sessionValue);
                    // GETTIMES_KEY is fixed to "0", so this request always asks for the same page.
                    map.put(BundleArgsConstants.GETTIMES_KEY, "0");
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_APPLYREQUIRE_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //用户立即预约內容
    public void CustomAppointment(final Map map, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    // Writes SEND_APPOINTMENT into the caller's map, which the caller must leave
                    // alone while this thread runs.
                    map.put(BundleArgsConstants.JUDGE_METHOD, HttpSeverAgreement.SEND_APPOINTMENT);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Four caller values map to REQUIREMENT_ID_KEY, USERID_KEY, REQUIRE_PAGED and SESSION_KEY, in
     * that order below, with CUSTOM_USERLIST_INFO as the selector.
     */
    public void getApplyRequireUserList(final String userid, final String sessions,
                                        final String requireid, final String pageId, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    map.put(BundleArgsConstants.REQUIREMENT_ID_KEY, requireid);
                    map.put(BundleArgsConstants.USERID_KEY, userid);
                    map.put(BundleArgsConstants.REQUIRE_PAGED, pageId);
                    map.put(BundleArgsConstants.SESSION_KEY, sessions);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_USERLIST_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * @param userid
     * @param requestListener
     */
    public void SelectgetUserListInfoPage(final String userid,
                                          final String pages, final RequestListener requestListener) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // userid is stored under CONDITION_KEY and pages under GETTIMES_KEY, with
                    // SELECT_USERLIST_INFO_PAGE as the selector.
                    map.put(BundleArgsConstants.CONDITION_KEY, userid);
                    map.put(BundleArgsConstants.GETTIMES_KEY, pages);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.SELECT_USERLIST_INFO_PAGE);
                    netLink(userLogAPI, map, requestListener);
                } catch (Exception e) {
                    // Reached for any Exception, not only a bad URL, so a listener that throws
                    // also ends in the server-error toast.
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //根据手机号重设密码
    public void CustomSearchPassword(final String userphone, final String newpassword,
                                     final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Sends the same PHONE_KEY and PASSWORD_KEY pair as UserLogin; the selector
                    // CUSTOM_SEARCH_PASSWORD_INFO makes it a password reset instead of a login.
                    map.put(BundleArgsConstants.PHONE_KEY, userphone);
                    map.put(BundleArgsConstants.PASSWORD_KEY, newpassword);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.CUSTOM_SEARCH_PASSWORD_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //更新用户资料
    public void UpdateCustomInfo(final String userid, final String sessionValue, final String nickname,
                                 final String sex, final String signature, final String phone,
                                 final String address, final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000L);
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "appInfoSelectServer", context
                            .getClassLoader());
                    Map map = new HashMap();
                    // Every profile field is sent on each call, including ones the user left
                    // unchanged. A null argument is put into the map as a null value.
                    map.put(BundleArgsConstants.USERID_KEY, userid);
                    map.put(BundleArgsConstants.SESSION_KEY, sessionValue);
                    map.put(BundleArgsConstants.NICKNAME_KEY, nickname);
                    map.put(BundleArgsConstants.SEX_KEY, sex);
                    map.put(BundleArgsConstants.PHONE_KEY, phone);
                    map.put(BundleArgsConstants.ADDRESS_KEY, address);
                    // signature is put last, although it sits between sex and phone in the
                    // parameter list.
                    map.put(BundleArgsConstants.SIGNATURE_KEY, signature);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.UPDATE_CUSTOM_INFO);
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

    //更新用户头像
    public void UpdateCustomHeadPicture(final String openId, final String conditions,
                                        final String fileName, final String orginId,
                                        final RequestListener requestListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                e factory = new e();
                try {
                    factory.a(false);
                    factory.a(20000);
                    // Uses the UserLoadUploadServer path instead of appInfoSelectServer.
                    UserLogAPI userLogAPI = (UserLogAPI) factory.a(UserLogAPI.class,
                            ProjectSpace.getServerUrl()
                                    + "UserLoadUploadServer", context
                            .getClassLoader());
                    HashMap map = new HashMap();
                    // openId goes under USERID_KEY, conditions under SESSION_KEY, fileName under
                    // FILE and orginId under FILENAME_KEY.
                    map.put(BundleArgsConstants.USERID_KEY, openId);
                    map.put(BundleArgsConstants.SESSION_KEY, conditions);
                    map.put(BundleArgsConstants.FILE, fileName);
                    map.put(BundleArgsConstants.FILENAME_KEY, orginId);
                    map.put(BundleArgsConstants.JUDGE_METHOD,
                            HttpSeverAgreement.UPDATE_HEAD_PICTURE_INFO);
                    // The upload goes through the same retry loop, so a failing upload is resent
                    // in full on each attempt until success or exit.
                    netLink(userLogAPI, map, requestListener);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    Looper.prepare();
                    Toast.makeText(context, "服务器异常！请稍后重试。。。", Toast.LENGTH_SHORT)
                            .show();
                    Looper.loop();
                }
            }
        }).start();
    }

}
