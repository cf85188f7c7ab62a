package com.pririvel.pinche.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pririvel.pinche.App;
import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * The device's last known location (BD-09), its city and address, all static. requestLocation
 * asks the Baidu location client for one fix, stores it here and then calls the callback back on
 * the main thread; without a fix the callback is not called.
 */
public class LocationHolder {

	/**
	 * Earth's equatorial radius in metres.
	 */
	private static final double EARTH_RADIUS = 6378137.0;

	public static double latitude;
	public static double longitude;
	/** The located city, "" until a fix with an address has come. */
	public static String city = "";
	public static String address = "";

	LocationHolder() {
	}

	public static void requestLocation(final VoidCallback callback) {
		// With a null callback, the fix is only stored.
		requestLocation(callback == null ? null : new ResultCallback<BDLocation>() {
			@Override
			public void onResult(BDLocation location) {
				callback.onComplete();
			}
		});
	}

	/** The same, handing the fix to the callback. */
	public static void requestLocation(final ResultCallback<BDLocation> callback) {
		// Each request uses a new client, which stops itself after the first fix, so each call
		// yields at most one location.
		final LocationClient client = new LocationClient(App.getContext());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Baidu's bd09ll coordinates, the system the Baidu map uses.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Stopped first, so a client gives only one fix even if the code below throws.
				client.stop();
				if (location == null) {
					return;
				}
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				// A fix without a city or address keeps the previous values.
				if (location.getCity() != null) {
					city = location.getCity();
				}
				if (location.getAddrStr() != null) {
					address = location.getAddrStr();
				}
				if (callback != null) {
					callback.onResult(location);
				}
			}
		});
		client.start();
	}

	/** Great-circle distance in metres between two points given in degrees. */
	public static double distance(double lat1, double lng1, double lat2, double lng2) {
		// Haversine formula. 0.01° of latitude gives 0.000174533 rad × 6,378,137 ≈ 1,113 m.
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		// The equatorial radius gives results about 0.1% larger than the 6,371 km mean radius
		// would.
		return s * EARTH_RADIUS;
	}
}
