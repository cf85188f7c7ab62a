package com.pririvel.pinche;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * When locating ends, copies the located city into AppConfig.locatedCity so later activities skip
 * locating.
 */
final class LocatedCityCallback implements VoidCallback {

    final BaseActivity activity;

    LocatedCityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Takes the city as it is when locating ends; a later change to LocationHolder.city is not
        // carried over.
        AppConfig.locatedCity = LocationHolder.city;
    }
}
