/*
 * Declares five method names with two overloads each, one of which also takes a Throwable, and
 * every method returns an int, so an implementation must supply all ten.
 */
package com.altenex.propertymanagementhelper.ui.activity.bigimageviewtest.log;

/**
 * 打印日志的接口，可替换为不同的实现
 */
public interface Logger {

    int v(String tag, String msg, Throwable tr);

    int d(String tag, String msg, Throwable tr);

    int i(String tag, String msg, Throwable tr);

    int w(String tag, String msg, Throwable tr);

    int e(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int d(String tag, String msg);

    int i(String tag, String msg);

    int w(String tag, String msg);

    int e(String tag, String msg);

}
