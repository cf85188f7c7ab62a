package com.pririvel.pinche.api;

import com.pririvel.pinche.model.ItemPage;
import com.pririvel.pinche.utils.callbacks.PairResultCallback;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * Parses a page of the account's records into the shared ItemPage. It reports success and the count of newly
 * added items, for example 10 before and 20 after gives 10.
 */
final class AccountRecordsHandler implements ResultCallback {

    final ItemPage orderList;
    final PairResultCallback callback;

    AccountRecordsHandler(ItemPage request, PairResultCallback back) {
        orderList = request;
        callback = back;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        // Only codes 1, 0 and above, and -1 lead anywhere below.
        final int code = json.getOrCreate("code").asInt();

        if (code == 1) {
            // The new-row count is the size difference around parse. That count only holds if
            // parse appends to items instead of replacing them.
            final int oldSize = orderList.items.size();
            orderList.parse(json);
            final int curSize = orderList.items.size();
            // hasMore is set to true when the parse grew the list, and false when the size stayed
            // the same.
            if (oldSize != curSize) {
                orderList.hasMore = true;
            } else {
                orderList.hasMore = false;
            }
            // Success reports the number of new rows. Failure reports -1 instead.
            callback.onResult(true, curSize - oldSize);
        } else if (code >= 0 || -1 == code) {
            orderList.hasMore = false;

            callback.onResult(false, -1);
        }
    }
}
