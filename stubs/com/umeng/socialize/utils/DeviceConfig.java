package com.umeng.socialize.utils;

import android.content.Context;

/** Stand-in for the Umeng SDK's holder of the application context, set up by UMShareAPI.get. */
public class DeviceConfig {
    public static Context context;
}
