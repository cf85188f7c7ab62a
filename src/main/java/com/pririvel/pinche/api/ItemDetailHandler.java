package com.pririvel.pinche.api;

import com.pririvel.pinche.model.FeedList;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Calls back with a parsed FeedList on code 1, otherwise null. Callers must handle null.
 */
final class ItemDetailHandler implements ResultCallback {

    final ResultCallback callback;

    ItemDetailHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (code == 1) {
            final FeedList feedList = new FeedList();
            feedList.parse(json);
            callback.callback(feedList);
        } else {
            callback.callback(null);
        }
    }
}
