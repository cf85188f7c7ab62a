package com.pririvel.pinche.api;

import com.pririvel.pinche.model.CountedItemPage;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

import org.json.JsonValue;

/**
 * On code 1 appends the reply's notices to the page; the callback gets Boolean success. hasMore is
 * false when the last page came back short, which turns load-more off.
 */
final class NoticePageHandler implements ResultCallback {

    private final CountedItemPage page;
    private final ResultCallback callback;

    NoticePageHandler(CountedItemPage page, ResultCallback cb) {
        this.page = page;
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        if (1 != json.getOrCreate("code").asInt()) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        // Counted before parse because parse appends, so the difference is this reply's items.
        int before = page.items.size();
        page.parse(json);
        // With pageSize 10: 10 new items keep hasMore true, 7 turn it false. A failed reply leaves
        // hasMore unchanged.
        page.hasMore = page.items.size() - before >= page.pageSize;
        callback.onResult(Boolean.TRUE);
    }
}
