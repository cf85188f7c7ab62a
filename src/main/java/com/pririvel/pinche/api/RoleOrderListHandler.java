package com.pririvel.pinche.api;

import com.pririvel.pinche.model.TotalList;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * Same paging logic as AccountRecordsHandler but over a TotalList. It reports the item count added
 * by this parse.
 */
final class RoleOrderListHandler implements ResultCallback {

    final TotalList request;
    final PairResultCallback callback;

    RoleOrderListHandler(TotalList request, PairResultCallback back) {
        this.request = request;
        callback = back;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        int code = json.getOrCreate("code").asInt();

        if (code == 1) {
            final int oldSize = request.items.size();
            request.parse(json);
            final int curSize = request.items.size();
            // hasMore is true when items were added and false when none were.
            if (oldSize != curSize) {
                request.hasMore = true;
            } else {
                request.hasMore = false;
            }
            callback.onResult(true, curSize - oldSize);
        } else if (code >= 0 || -1 == code) {
            request.hasMore = false;

            callback.onResult(false, -1);
        }
    }
}
