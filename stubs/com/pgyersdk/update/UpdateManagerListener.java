package com.pgyersdk.update;

import android.app.Activity;

/** Stand-in for the Pgyer update-check callback (the SDK is not served by any registry). */
public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** Would download the new package; the stand-in never reports an update, so nothing calls it. */
    public static void startDownloadTask(Activity activity, String url) {
    }
}
