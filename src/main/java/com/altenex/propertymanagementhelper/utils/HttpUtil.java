/*
 * Sends the app's HTTP calls through one static AsyncHttpClient, so the timeout, optional proxy
 * and SdkVersion header set here apply to every request made through these methods or through
 * getClient. Each get and post overload first sets the SdkVersion header on the shared client and
 * then delegates to the matching AsyncHttpClient call. The response goes to the caller's handler.
 */
package com.altenex.propertymanagementhelper.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class HttpUtil {

    private static AsyncHttpClient client = new AsyncHttpClient();
    private static String sessionId = null;
    private static PersistentCookieStore cookieStore; // 持久化存储 cookie
    private static String sdkVersion = "1";
    static {
        // 20000 ms, so requests give up after 20 seconds.
        client.setTimeout(20000);// 设置超时时间
        // The one setting that sends every request to another server, such as the stand-in API
        // server of a test run: "host:port" of an HTTP proxy.
        String proxy = System.getProperty("pmhelper.api.proxy");
        // The value is split at the last colon, so "localhost:8888" gives host localhost and port
        // 8888. A non-numeric port makes parseInt throw inside this static block, which fails
        // class initialization.
        if (proxy != null && proxy.contains(":")) {
            client.setProxy(proxy.substring(0, proxy.lastIndexOf(':')), Integer.parseInt(proxy.substring(proxy.lastIndexOf(':') + 1)));
        }
    }

    /*
     *
     * @param url 访问路径
     * @param responseHandler 返回处理
     */
    public static void get(String url,
                           AsyncHttpResponseHandler responseHandler) {
        // addHeader stores the header on the shared client itself, so it stays set for later
        // requests as well.
        client.addHeader("SdkVersion", sdkVersion);
        client.get(url, responseHandler);
    }

    /**
     * get请求
     */
    public static void get(Context context, String url,
                           ResponseHandlerInterface responseHandler) {
        client.addHeader("SdkVersion", sdkVersion);
        // Passing a Context ties the request to it, which is what lets cancelQues cancel it later.
        client.get(context, url, responseHandler);
    }

    /*
     *@ params 请求参数
     *
     *
     */
    public static void get(String url, RequestParams params,
                           ResponseHandlerInterface responseHandler) {
        client.addHeader("SdkVersion", sdkVersion);
        client.get(url, params, responseHandler);
    }

    public static void get(Context context, String url, RequestParams params,
                           ResponseHandlerInterface responseHandler) {
        client.addHeader("SdkVersion", sdkVersion);
        client.get(context, url, params, responseHandler);
    }

    /**
     * 取消请求的
     */
    public static void cancelQues(Context context) {
        // false asks the library not to interrupt requests already running. Only requests started
        // with this same context are affected.
        client.cancelRequests(context, false);
    }

    /*
     *
     * 提交的数据是x-www-form-urlencoded
     */
    public static void post(String url, RequestParams params,
                            ResponseHandlerInterface responseHandler) {
        client.addHeader("SdkVersion", sdkVersion);
        client.post(url, params, responseHandler);
    }
    public static void post(String url,
                            ResponseHandlerInterface responseHandler) {
        client.addHeader("SdkVersion", sdkVersion);
        // Posts with no request parameters.
        client.post(url, responseHandler);
    }

    /**
     * 使用post方式提交
     */
    public static void post(Context context, String url, RequestParams params,
                            ResponseHandlerInterface responseHandler) {
        client.addHeader("SdkVersion", sdkVersion);
        client.post(context, url, params, responseHandler);
    }

    public static AsyncHttpClient getClient() {
        // Returns the shared instance itself, so any setting changed through it affects every
        // method here.
        return client;
    }

}
