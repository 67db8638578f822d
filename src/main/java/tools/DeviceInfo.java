package tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * What the app tells the server about itself and the device.
 */
public class DeviceInfo {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device: maker, model and Android version. */
    public static String onAllMes(Context context) {
        return Build.MANUFACTURER + "|" + Build.MODEL + "|Android " + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
    }
}
