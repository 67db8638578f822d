package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * Stand-in for the UnionPay payment plug-in (a vendor jar; billing is not rebuilt here). startPay
 * opens the plug-in's screen for a result under request code 10, as the real plug-in does; that
 * screen never takes a payment and answers as the plug-in does for an unpaid order.
 */
public class UPPayAssistEx {

    public static final int PLUGIN_VALID = 0;
    public static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, PayActivity.class).putExtra("tn", tn).putExtra("mode", mode),
                REQUEST_CODE);
        return PLUGIN_VALID;
    }

    public static void installUPPayPlugin(Context context) {
    }
}
