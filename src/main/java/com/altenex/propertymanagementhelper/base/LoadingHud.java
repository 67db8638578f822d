package com.altenex.propertymanagementhelper.base;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The base classes' loading spinner: shown once however often it is asked for, and safe to hide
 * when it is not showing.
 */
final class LoadingHud {

    private KProgressHUD hud;

    void show(Context context, String label) {
        if (context == null || hud != null && hud.isShowing()) return;
        hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setDimAmount(0.5f);
        if (label != null) hud.setLabel(label);
        hud.show();
    }

    void hide() {
        if (hud != null && hud.isShowing()) hud.dismiss();
    }
}
