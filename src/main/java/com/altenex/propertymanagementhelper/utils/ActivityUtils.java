/*
 * Opens a screen by class, adding any extras, from an Activity or from another kind of Context.
 */
package com.altenex.propertymanagementhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens.
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class<?> screen, Bundle extras) {
        Intent intent = new Intent(context, screen);
        if (extras != null) intent.putExtras(extras);
        // Starting from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
