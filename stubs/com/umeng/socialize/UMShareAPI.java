package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng third-party sign-in (WeChat, QQ, Weibo), a sign-in service that is not
 * rebuilt here. Each platform's app counts as installed, and a sign-in always succeeds with the
 * account this device holds on that platform: an id made on the first sign-in and kept, returned
 * as "uid" and "unionid".
 */
public class UMShareAPI {

    private static UMShareAPI instance;
    private final SharedPreferences accounts;

    private UMShareAPI(Context context) {
        accounts = context.getSharedPreferences("umeng_accounts", Context.MODE_PRIVATE);
        DeviceConfig.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String uid = accounts.getString(platform.name(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            accounts.edit().putString(platform.name(), uid).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("unionid", uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 0, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
