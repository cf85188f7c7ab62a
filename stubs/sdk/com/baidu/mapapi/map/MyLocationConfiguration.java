// Stand-in for the Baidu Map SDK's MyLocationConfiguration, written for this project: how the map shows
// the device's own position.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    public enum LocationMode {
        /** The position is drawn; the map stays where it is. */
        NORMAL,
        /** The position is drawn and the map centre follows it. */
        FOLLOWING
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode != null ? mode : LocationMode.NORMAL;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
