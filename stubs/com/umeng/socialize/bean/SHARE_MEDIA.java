package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK's platform list (the SDK is not served by any registry). */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA, TENCENT
}
