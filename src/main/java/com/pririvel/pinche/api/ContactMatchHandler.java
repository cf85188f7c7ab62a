package com.pririvel.pinche.api;

import com.pririvel.pinche.model.ContactIndex;
import com.pririvel.pinche.utils.callbacks.ResultCallback;
import com.pririvel.pinche.utils.callbacks.VoidCallback;

import org.json.JsonValue;

/**
 * On code 1 lets the ContactIndex read the reply ("notice" and the "list" of numbers that use the
 * app), then runs the completion; other codes change nothing.
 */
final class ContactMatchHandler implements ResultCallback {

    private final ContactIndex index;
    private final VoidCallback callback;

    ContactMatchHandler(ContactIndex index, VoidCallback cb) {
        this.index = index;
        callback = cb;
    }

    @Override
    public void onResult(Object result) {
        final JsonValue json = (JsonValue) result;
        // On any code but 1 the completion never runs, so the caller gets no signal of failure.
        if (1 == json.getOrCreate("code").asInt()) {
            // Parsing comes first so the index is filled when the completion fires.
            index.parse(json);
            callback.onComplete();
        }
    }
}
