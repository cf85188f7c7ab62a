// Stand-in for the Baidu Search SDK's GeoCoder, written for this project: geocoding over the stand-in's
// place list (reverse: the nearest listed place; forward: a place by name); results arrive on the main
// thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

public class GeoCoder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** False when no request was started (no location, or destroyed). */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        Places.Place place = Places.nearest(option.location.latitude, option.location.longitude);
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.city = place.city;
        detail.district = place.district;
        detail.street = place.street;
        detail.streetNumber = place.streetNumber;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, place.fullAddress(), detail);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Looks the address up by place name in the city; a miss gives a result with a null location. */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || option.address == null) {
            return false;
        }
        Places.Place place = Places.find(option.city, option.address);
        final GeoCodeResult result = place == null
                ? new GeoCodeResult(null, option.address)
                : new GeoCodeResult(place.location, place.fullAddress());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
