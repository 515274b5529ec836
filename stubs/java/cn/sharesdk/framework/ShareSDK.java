// Stand-in for ShareSDK (a sign-in and share service that can't be had here): only the members this app calls,
// plus setAccount, through which a run or test says which account a platform's sign-in returns.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    // platform name -> {userId, userName, icon} of the account its sign-in returns
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();
    // platform name -> the account signed in on it
    private static final Map<String, PlatformDb> SIGNED_IN = new HashMap<>();

    /** Sets the account that sign-in on the named platform ("QQ", "Wechat", ...) returns; a null userId clears it. */
    public static synchronized void setAccount(String platformName, String userId, String userName, String icon) {
        if (userId == null) {
            ACCOUNTS.remove(platformName);
        } else {
            ACCOUNTS.put(platformName, new String[] {userId, userName, icon});
        }
        SIGNED_IN.remove(platformName);
    }

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void logDemoEvent(int event, Platform platform) {
    }

    static synchronized PlatformDb signIn(String platformName) {
        String[] account = ACCOUNTS.get(platformName);
        if (account == null) {
            return null;
        }
        PlatformDb db = new PlatformDb(account[0], account[1], account[2]);
        SIGNED_IN.put(platformName, db);
        return db;
    }

    static synchronized void signOut(String platformName) {
        SIGNED_IN.remove(platformName);
    }

    static synchronized PlatformDb signedIn(String platformName) {
        return SIGNED_IN.get(platformName);
    }
}
