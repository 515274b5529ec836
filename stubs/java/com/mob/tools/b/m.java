// Stand-in for MobTools' UIHandler under its obfuscated name (comes with ShareSDK, which can't be had).
package com.mob.tools.b;

import android.os.Handler;
import android.os.Message;

import com.mob.tools.utils.UIHandler;

public class m {

    /** UIHandler.sendMessage */
    public static boolean a(Message msg, Handler.Callback callback) {
        return UIHandler.sendMessage(msg, callback);
    }
}
