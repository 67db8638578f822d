package com.altenex.propertymanagementhelper.neighborhood.community;

import io.rong.imkit.RongIM;

/**
 * Holds the chat's request for a location while the map screen picks one.
 */
public class RongIMLocationTool {
    public static RongIM.LocationProvider.LocationCallback mLastLocationCallback;
}
