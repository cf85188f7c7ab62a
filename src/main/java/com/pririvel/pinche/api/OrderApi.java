package com.pririvel.pinche.api;

import com.pririvel.pinche.model.LiveOrderList;
import com.pririvel.pinche.utils.ApiClient;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;

import org.json.JsonValue;

/**
 * U.B.9: the user's ongoing orders (LiveOrdersActivity); the callback gets the code and the list
 * (filled only on code 1).
 */
public final class OrderApi {

    private OrderApi() {
    }

    public static void loadLiveOrders(PairResultCallback<Integer, LiveOrderList> back) {
        JsonValue param = new JsonValue();
        param.putLong("userID", AppConfig.userId);
        ApiClient.request("U.B.9", param, reply -> {
            JsonValue json = (JsonValue) reply;
            int code = json.getOrCreate("code").asInt();
            // Created before the code check so the callback never gets null; on failure it holds
            // no orders.
            LiveOrderList list = new LiveOrderList();
            if (1 == code) {
                list.parse(json);
            }
            // Code -1 means ApiClient got no usable reply.
            back.onResult(code, list);
        });
    }
}
