package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Pgyer update check, a distribution service that is not rebuilt here: this
 * build is always the newest, so every check reports no update.
 */
public class PgyUpdateManager {

    private static UpdateManagerListener current;

    public static void register(Activity activity, final UpdateManagerListener listener) {
        current = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current == listener) listener.onNoUpdateAvailable();
            }
        });
    }

    public static void unregister() {
        current = null;
    }
}
