// Stand-in for the Baidu Map SDK's MapStatusUpdate, written for this project: one change to the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;        // new centre, or null to keep it
    private final Float zoom;           // new zoom, or null
    private final float zoomDelta;      // added to the zoom
    private final LatLngBounds bounds;  // fit these bounds, when fitBounds is set
    private final boolean fitBounds;
    private final int width;            // view size to fit into; 0 means the map view's size
    private final int height;

    MapStatusUpdate(LatLng target, Float zoom, float zoomDelta, LatLngBounds bounds, boolean fitBounds,
            int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
        this.bounds = bounds;
        this.fitBounds = fitBounds;
        this.width = width;
        this.height = height;
    }

    /** The status after this update, before zoom limits; viewWidth/viewHeight are the map's size. */
    MapStatus apply(MapStatus current, int viewWidth, int viewHeight) {
        if (fitBounds) {
            if (bounds == null) {
                return current;
            }
            int w = width > 0 ? width : viewWidth;
            int h = height > 0 ? height : viewHeight;
            double x1 = MapStatus.worldX(bounds.southwest.longitude, 0);
            double x2 = MapStatus.worldX(bounds.northeast.longitude, 0);
            double y1 = MapStatus.worldY(bounds.northeast.latitude, 0);
            double y2 = MapStatus.worldY(bounds.southwest.latitude, 0);
            LatLng centre = new LatLng(MapStatus.latitudeAt((y1 + y2) / 2, 0), MapStatus.longitudeAt((x1 + x2) / 2, 0));
            double dx = x2 - x1;
            double dy = y2 - y1;
            // A single point has no extent to fit: only the centre moves.
            float z = current.zoom;
            if (dx > 0 || dy > 0) {
                double zx = dx > 0 ? Math.log(w / dx) / Math.log(2) : Double.MAX_VALUE;
                double zy = dy > 0 ? Math.log(h / dy) / Math.log(2) : Double.MAX_VALUE;
                z = (float) Math.min(zx, zy);
            }
            return new MapStatus(centre, z);
        }
        LatLng t = target != null ? target : current.target;
        float z = (zoom != null ? zoom : current.zoom) + zoomDelta;
        return new MapStatus(t, z);
    }
}
