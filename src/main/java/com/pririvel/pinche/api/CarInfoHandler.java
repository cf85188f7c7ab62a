/*
 * Wraps a callback so that it gets a CarInfo parsed from a code-1 reply, or null for every other
 * code, so callers must check for null before use.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.CarInfo;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CarInfoHandler implements ResultCallback {

    private final ResultCallback callback;

    CarInfoHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (1 == code) {
            // A fresh object is built for each reply, and nothing is cached between calls.
            CarInfo car = new CarInfo();
            car.parse(json);
            callback.onResult(car);
        } else {
            callback.onResult(null);
        }
    }
}
