package com.pririvel.pinche.api;

import com.pririvel.pinche.model.CarInfo;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Calls back with a parsed CarInfo on code 1, otherwise null. Callers tell failure from success by
 * the null.
 */
final class CarInfoHandler implements ResultCallback {

    private final ResultCallback callback;

    CarInfoHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (1 == code) {
            CarInfo car = new CarInfo();
            car.parse(json);
            callback.callback(car);
        } else {
            callback.callback(null);
        }
    }
}
