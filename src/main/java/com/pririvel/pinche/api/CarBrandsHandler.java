/*
 * Turns the reply into a CarBrandList for the wrapped callback. On code 1 a fresh list is parsed
 * from the JSON and passed on, and any other code passes null.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.CarBrandList;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CarBrandsHandler implements ResultCallback {

    final ResultCallback callback;

    CarBrandsHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (code == 1) {
            // A new list is built for each reply, so one call never carries over items from an
            // earlier one.
            final CarBrandList brandList = new CarBrandList();
            brandList.parse(json);
            callback.onResult(brandList);
        } else {
            callback.onResult(null);
        }
    }
}
