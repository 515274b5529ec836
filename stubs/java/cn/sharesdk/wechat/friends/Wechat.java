// Stand-in for ShareSDK's WeChat platform (sign-in service can't be had): see cn.sharesdk.framework.Platform.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public Wechat(Context context) {
        super("Wechat");
    }
}
