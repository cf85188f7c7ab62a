/*
 * Parses a code-1 reply into a new UserProfile for the callback. Any other code gives the callback
 * null.
 */
package com.pririvel.pinche.api;

import android.util.Log;

import com.pririvel.pinche.model.UserProfile;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

final class UserProfileHandler implements ResultCallback {

    private final ResultCallback callback;

    UserProfileHandler(ResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        int code = json.getOrCreate("code").asInt();
        // The code is logged at error level for every reply, before the branch, so failing codes
        // are logged too.
        Log.e("Test", "返回码=" + code);
        if (code == 1) {
            final UserProfile profile = new UserProfile();
            profile.parse(json);
            callback.onResult(profile);
        } else {
            callback.onResult(null);
        }
    }
}
