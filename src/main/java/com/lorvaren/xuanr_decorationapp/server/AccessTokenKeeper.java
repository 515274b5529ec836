/*
 * Stores the login state and the phone number in two SharedPreferences files, userinfo and
 * phonenum. Login fields are written piecemeal: writeAccessToken sets four keys, while writeUserId
 * and writeHeadImg each set one. readAccessToken returns all six keys, with an empty string for
 * any key never written. clear empties userinfo only, so the phone number survives it.
 */
package com.lorvaren.xuanr_decorationapp.server;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** 用于保存用户登陆的状态
*
 */
public class AccessTokenKeeper {
    public static void clear(Context context)
    {
        if (context == null)
            return;
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", 32768).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Returns null for a null context; otherwise it builds a new map, so callers can change it
     * without touching the stored values.
     */
    public static Map readAccessToken(Context context)
    {
        if (context == null)
        {
            return null;
        } else
        {
            Map map = new HashMap();
            android.content.SharedPreferences sharedpreferences = context.getSharedPreferences("userinfo", 32768);
            map.put("SESSION", sharedpreferences.getString("SESSION", ""));
            map.put("usernickname", sharedpreferences.getString("usernickname", ""));
            map.put("username", sharedpreferences.getString("username", ""));
            map.put("USERID", sharedpreferences.getString("USERID", ""));
            map.put("headimg_str", sharedpreferences.getString("headimg_str", ""));
            map.put("headpicture", sharedpreferences.getString("headpicture", ""));
            return map;
        }
    }

    public static String readPhoneNum(Context context)
    {
        // Falls back to a fixed default number when PHONE has never been saved.
        return context.getSharedPreferences("phonenum", 32768).getString("PHONE", "13000000000");
    }

    /**
     * Does nothing if either argument is null; USERID and headimg_str are not set here, so they
     * keep their earlier values.
     */
    public static void writeAccessToken(Context context, Map map)
    {
        if (context == null || map == null)
            return;
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", 32768).edit();
        // A missing map entry casts to null, and putString with null removes that key, so it then
        // reads back as an empty string.
        editor.putString("SESSION", (String)map.get("SESSION"));
        editor.putString("usernickname", (String)map.get("usernickname"));
        editor.putString("headpicture", (String)map.get("headpicture"));
        editor.putString("username", (String)map.get("username"));
        editor.commit();
    }

    public static void writeHeadImg(Context context, String headImgString)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", 32768).edit();
        editor.putString("headimg_str", headImgString);
        editor.commit();
    }

    public static void writePhoneNum(Context context, String phoneNum)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("phonenum", 32768).edit();
        editor.putString("PHONE", phoneNum);
        editor.commit();
    }

    public static void writeUserId(Context context, String userID)
    {
        android.content.SharedPreferences.Editor editor = context.getSharedPreferences("userinfo", 32768).edit();
        editor.putString("USERID", userID);
        editor.commit();
    }
}
