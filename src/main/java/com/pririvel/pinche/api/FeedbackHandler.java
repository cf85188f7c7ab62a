/*
 * Reports only the reply code to the callback. The rest of the reply is ignored, so the caller
 * decides from that code whether the feedback was accepted.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class FeedbackHandler implements ResultCallback {

    private final ResultCallback callback;

    FeedbackHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        callback.onResult(code);
    }
}
