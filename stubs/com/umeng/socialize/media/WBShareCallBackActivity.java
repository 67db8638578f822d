package com.umeng.socialize.media;

import android.app.Activity;

/** Stand-in for the Umeng Weibo callback screen, which the real SDK finishes on its own. */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }
}
