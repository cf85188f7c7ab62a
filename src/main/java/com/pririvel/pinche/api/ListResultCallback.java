package com.pririvel.pinche.api;

import com.pririvel.pinche.model.RouteInfo;
import com.pririvel.pinche.utils.callback.PairResultCallback;
import com.pririvel.pinche.utils.callback.ResultCallback;

/**
 * Always passes a non-null RouteInfo, parsed only when the code is 1.
 */
final class ListResultCallback implements ResultCallback {
    final PairResultCallback delegate;

    ListResultCallback(PairResultCallback delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void onResult(Object response) {
        org.a.a.a_2 json = (org.a.a.a_2) response;
        int statusCode = json.b("code").b();
        RouteInfo routeInfo = new RouteInfo();
        // On failure the delegate gets an unparsed RouteInfo, not null.
        if (1 == statusCode) {
            routeInfo.parse(json);
        }
        delegate.onComplete(statusCode, routeInfo);
    }
}
