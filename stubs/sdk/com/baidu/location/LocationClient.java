// Stand-in for the Baidu Location SDK's LocationClient, written for this project. The device's position is
// kept in one static place that the program playing the phone sets with setDeviceLocation; a started client
// delivers it as a BDLocation to its listeners on the main thread (once, or every scan span), with the
// city and address of the nearest place in the stand-in's place list.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.Places;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private static final String TAG = "LocationClient";

    private static volatile double[] deviceLocation;

    /** Sets where the device is (BD-09 coordinates), for every client in this JVM. */
    public static void setDeviceLocation(double latitude, double longitude) {
        deviceLocation = new double[] {latitude, longitude};
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliverFix();
            int span = option.scanSpan;
            if (span >= 1000) {
                mainHandler.postDelayed(this, span);
            }
        }
    };

    /**
     * The context is not used.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating: a first fix is posted at once, then one every scan span (if 1000 ms or more). */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(scan);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks a started client for one more fix; 0 when asked, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    deliverFix();
                }
            }
        });
        return 0;
    }

    private void deliverFix() {
        double[] here = deviceLocation;
        // Without a device location the listeners are never called. The real client still calls
        // them, with an error code as the location's type.
        if (here == null) {
            Log.w(TAG, "no device location: call LocationClient.setDeviceLocation(lat, lng); no fix delivered");
            return;
        }
        LocationClientOption o = option;
        String city = null;
        String address = null;
        if (o.isNeedAddress) {
            Places.Place place = Places.nearest(here[0], here[1]);
            city = place.city;
            address = place.fullAddress();
        }
        float radius = o.openGps ? 15f : 60f;
        BDLocation location = new BDLocation(here[0], here[1], radius, city, address);
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
