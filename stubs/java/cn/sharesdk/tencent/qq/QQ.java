// Stand-in for ShareSDK's QQ platform (sign-in service can't be had): see cn.sharesdk.framework.Platform.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public QQ(Context context) {
        super("QQ");
    }
}
