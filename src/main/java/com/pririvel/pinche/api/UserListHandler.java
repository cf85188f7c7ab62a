/*
 * Adapts a raw reply to a pair callback: the code, then one UserInfo per element of "list", each
 * filled by its own load call, in the order the list is iterated.
 */
package com.pririvel.pinche.api;

import com.pririvel.pinche.entity.UserInfo;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Calls back with the code and a list of UserInfo read from "list" (empty unless the code is 1).
 */
final class UserListHandler implements ResultCallback {

    private final PairResultCallback callback;

    UserListHandler(PairResultCallback cb) {
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        final int code = json.getOrCreate("code").asInt();
        List users = new ArrayList();
        if (1 == code) {
            Iterator it = json.getOrCreate("list").iterator();
            while (it.hasNext()) {
                UserInfo user = new UserInfo();
                user.load((JsonValue) it.next());
                users.add(user);
            }
        }
        // Even on failure, such as ApiClient's {"code":-1}, the callback gets a non-null list,
        // possibly empty, so callers need no null check.
        callback.onResult(code, users);
    }
}
