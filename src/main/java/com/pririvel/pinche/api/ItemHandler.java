package com.pririvel.pinche.api;

import com.pririvel.pinche.model.BrandList;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Calls back with a parsed BrandList on code 1, otherwise null. Callers must handle null.
 */
final class ItemHandler implements ResultCallback {

    final ResultCallback callback;

    ItemHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        if (code == 1) {
            final BrandList brandList = new BrandList();
            brandList.parse(json);
            callback.callback(brandList);
        } else {
            callback.callback(null);
        }
    }
}
