package com.pririvel.pinche.api;

import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

final class InviteHandler implements ResultCallback {

    final ResultCallback callback;

    InviteHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        final int code = json.b("code").b();
        // sNum is read before the code is checked, but it is stored only on success. rNum is read
        // and discarded.
        final int sNum = json.b("sNum").b();
        json.b("rNum").b();
        if (1 == code) {
            AppConfig.sendNum = sNum;
        }
        callback.callback(code);
    }
}
