package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** Stand-in for RongCloud's location message: a point with its address. */
public class LocationMessage extends MessageContent {

    private double lat;
    private double lng;
    private String poi;

    /**
     * RongCloud's obtain also takes a thumbnail image Uri, which this one has no place for.
     */
    public static LocationMessage obtain(double lat, double lng, String poi) {
        LocationMessage message = new LocationMessage();
        message.lat = lat;
        message.lng = lng;
        message.poi = poi;
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public String toString() {
        return "[位置] " + poi;
    }

    @Override
    public String getObjectName() {
        return "RC:LBSMsg";
    }
}
