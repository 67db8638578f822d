/*
 * Wraps a Baidu LocationClient. The constructor registers one client listener that lasts as long
 * as the object. getLocationCallback chooses where results go, and locStart and locStop start and
 * stop the client. Each location the client delivers goes to the current listener as a success or
 * a failure.
 */
package tools;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * One location fix through the Baidu location client, handed to the listener: the fix when it
 * has a position, else a failure.
 */
public class GetLocation {

    public interface getLocationListener {
        void locationSuccess(BDLocation location);

        void locationFaile();
    }

    private final LocationClient client;
    private getLocationListener listener;

    public GetLocation(Activity activity) {
        client = new LocationClient(activity);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A location that arrives before any listener is set is dropped, not kept for
                // later.
                if (listener == null) return;
                // Only GPS and network fixes count as success; a null location or any other type
                // goes to locationFaile.
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation)) {
                    listener.locationSuccess(location);
                } else {
                    listener.locationFaile();
                }
            }
        });
    }

    public void getLocationCallback(getLocationListener listener) {
        this.listener = listener;
    }

    public void locStart(Activity activity) {
        client.start();
    }

    public void locStop() {
        client.stop();
    }
}
