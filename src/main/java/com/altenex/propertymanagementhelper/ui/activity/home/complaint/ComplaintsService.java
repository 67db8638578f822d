/*
 * A started-service class whose onBind always throws UnsupportedOperationException, so any attempt
 * to bind to it fails.
 */
package com.altenex.propertymanagementhelper.ui.activity.home.complaint;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ComplaintsService extends Service {
    public ComplaintsService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
