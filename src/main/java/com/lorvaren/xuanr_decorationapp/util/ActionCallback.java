/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.lorvaren.xuanr_decorationapp.util;

/**
 * 给接口添加统一的实现方法
 * 
 */
public interface ActionCallback {
    public void run();

}
