/*
 * Handles JPush broadcasts by action, first logging every intent's extras. Registration ids,
 * custom messages and rich push callbacks are logged, and a connection change logs the new state.
 * An opened notification starts MainActivity with the notification's extras, but only when the
 * app's package is in the background. A received notification is taken with no action, and any
 * other action is logged as unhandled.
 */
package com.lorvaren.xuanr_decorationapp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lorvaren.xuanr_decorationapp.MainActivity;
import com.lorvaren.xuanr_decorationapp.util.ForegroundUtils;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Puts each key on its own line with its value. Keys other than the notification id and
     * connection keys are read with getString, so a non-string value there shows as null.
     */
    private static String describeExtras(Bundle extras) {
        StringBuilder sb = new StringBuilder();
        for (String key : extras.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + extras.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + extras.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + extras.getString(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 自定义消息标题: " + bundle.getString(JPushInterface.EXTRA_TITLE));
            Log.d("JPush", "[MyReceiver] 自定义消息内容: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.d("JPush", "[MyReceiver] 自定义消息附加字段: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            Log.d("JPush", "[MyReceiver] 自定义消息内容类型: " + bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            // MainActivity is started only when the package is in the background; with the app in
            // front, opening the notification does nothing more here.
            if(ForegroundUtils.isPackageInBackground(context,"com.lorvaren.xuanr_decorationapp")){

                Intent mainIntent=new Intent(context,MainActivity.class);
                mainIntent.putExtras(bundle);
                // NEW_TASK is needed to start an activity from a receiver's context, and CLEAR_TOP
                // removes activities above an existing MainActivity so it comes to the front with
                // the new extras.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);

            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The connected flag defaults to false when the extra is absent.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
