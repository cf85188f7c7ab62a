package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RouteInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * Passes the reply's status and a RouteInfo to the pair callback. A RouteInfo is always
 * constructed but is parsed from the reply only when code is 1, so failures deliver an unparsed
 * instance, never null.
 */
final class RouteInfoCallback implements ResultCallback {
    final PairResultCallback delegate;

    RouteInfoCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.json.JsonValue json = (org.json.JsonValue) response;
        int statusCode = json.getOrCreate("code").asInt();
        RouteInfo routeInfo = new RouteInfo();
        if (1 == statusCode) {
            routeInfo.parse(json);
        }
        delegate.onResult(statusCode, routeInfo);
    }
}
