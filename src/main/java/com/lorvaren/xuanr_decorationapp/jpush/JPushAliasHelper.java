/*
 * Sets the device's JPush alias to the given name, with AliasCallback printing the result.
 */
package com.lorvaren.xuanr_decorationapp.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class JPushAliasHelper {
    public static  void setAlias(Context context,String name) {
        JPushInterface.setAlias(context,name,new AliasCallback());
    }



}
