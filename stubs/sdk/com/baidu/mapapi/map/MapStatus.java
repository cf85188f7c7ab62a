// Stand-in for the Baidu Map SDK's MapStatus, written for this project: the map's centre and zoom, plus the
// Web Mercator pixel maths the stand-in map uses (256 px world at zoom 0).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "MapStatus{target=" + target + ", zoom=" + zoom + "}";
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180.0) / 360.0 * worldSize(zoom);
    }

    static double worldY(double latitude, float zoom) {
        double lat = Math.max(-85.0, Math.min(85.0, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize(zoom);
    }

    static double longitudeAt(double x, float zoom) {
        return x / worldSize(zoom) * 360.0 - 180.0;
    }

    static double latitudeAt(double y, float zoom) {
        double n = Math.PI - 2.0 * Math.PI * y / worldSize(zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** Ground metres covered by one screen pixel at this latitude and zoom. */
    static double metresPerPixel(double latitude, float zoom) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / worldSize(zoom);
    }
}
