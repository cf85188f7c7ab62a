package com.pririvel.pinche.api;

import android.util.Log;

import com.pririvel.pinche.model.UserProfile;
import com.pririvel.pinche.utils.callback.ResultCallback;

import org.a.a.a_2;

/**
 * Calls back with a parsed UserProfile on code 1 and with null on any other code. Callers must
 * handle null.
 */
final class UserProfileHandler implements ResultCallback {

    private final ResultCallback callback;

    UserProfileHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void callback(Object result) {
        final a_2 json = (a_2) result;
        int code = json.b("code").b();
        Log.e("Test", "返回码=" + code);
        if (code == 1) {
            final UserProfile profile = new UserProfile();
            profile.parse(json);
            callback.callback(profile);
        } else {
            callback.callback(null);
        }
    }
}
