// Stand-in for the JPush Android client's notification builder (push service can't be had): only the members this app uses.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
