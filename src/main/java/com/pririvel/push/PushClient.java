package com.pririvel.push;

import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

import org.json.JsonValue;

/**
 * The push connection's presence query: U.J.2 asks the server whether a user is online (as the
 * user's app last said with U.0.B); the callback gets the user's id and 1 (online) or 0.
 */
public final class PushClient {

    PushClient() {
    }

    public void queryStatus(PairResultCallback<Long, Integer> back, Long userId) {
        JsonValue param = new JsonValue();
        // userID is the logged-in user asking; targetID is the user asked about.
        param.putLong("userID", AppConfig.userId);
        param.putLong("targetID", userId);
        ApiClient.request("U.J.2", param, reply -> {
            JsonValue json = (JsonValue) reply;
            // A reply with any code but 1 never reaches the callback.
            if (1 == json.getOrCreate("code").asInt()) {
                back.onResult(userId, json.getOrCreate("online").asInt());
            }
        });
    }
}
