// Stand-in for the Baidu Search SDK's GeoCodeResult, written for this project: where a named place is.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    private final LatLng location;
    private final String address;

    GeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    /** Null when the place was not found. */
    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }
}
