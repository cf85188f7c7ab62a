// Stand-in for the Baidu Location SDK's BDLocation, written for this project: one position fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.addrStr = addrStr;
    }

    /** BD-09 latitude. */
    public double getLatitude() {
        return latitude;
    }

    /** BD-09 longitude. */
    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** City, e.g. "北京市"; null unless the option asked for the address. */
    public String getCity() {
        return city;
    }

    /** Address, e.g. "北京市东城区东长安街"; null unless the option asked for the address. */
    public String getAddrStr() {
        return addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{" + latitude + "," + longitude + " r=" + radius + " " + addrStr + "}";
    }
}
