/*
 * Builds a new FeedList from a code-1 reply and hands it to the callback. Any other code gives the
 * callback null, so null means the reply did not carry code 1.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.model.FeedList;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class CarSeriesHandler implements ResultCallback {

    final ResultCallback callback;

    CarSeriesHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        if (code == 1) {
            final FeedList feedList = new FeedList();
            feedList.parse(json);
            callback.onResult(feedList);
        } else {
            callback.onResult(null);
        }
    }
}
