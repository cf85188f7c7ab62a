package com.pririvel.pinche;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.LocationHolder;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

/**
 * When locating ends, copies the located city into AppConfig.locatedCity so later activities skip
 * locating.
 */
final class UserInfoClearCallback implements VoidCallback {

    final BaseActivity activity;

    UserInfoClearCallback(BaseActivity a) {
        this.activity = a;
    }

    @Override
    public final void onComplete() {
        AppConfig.locatedCity = LocationHolder.city;
    }
}
