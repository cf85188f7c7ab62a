package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RecordList;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * Calls back with the code and a RecordList (the colours of a car model). The list is only filled
 * from the reply when the code is 1, otherwise it is null.
 */
final class CarColorsHandler implements ResultCallback {
    private final PairResultCallback callback;

    CarColorsHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        // The code goes to the callback even on failure. CarBrandsHandler and CarSeriesHandler
        // send only null.
        RecordList list = null;
        if (1 == code) {
            // A new list is built for each reply.
            list = new RecordList();
            list.parse(json);
        }
        callback.onResult(code, list);
    }
}
