/*
 * Reads the base server address on every call, so a changed system property applies to the next
 * call.
 */
package com.lorvaren.xuanr_decorationapp.server;

/**
 * 服务器地址。系统属性 decoration.server.url 可指向另一台服务器（须以 / 结尾）。
 */
public class ProjectSpace {

    public static String getServerUrl() {
        return System.getProperty("decoration.server.url", "http://203.0.113.10/DecorationApp_Server/");
    }
}
