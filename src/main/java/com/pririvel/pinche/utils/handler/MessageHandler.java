package com.pririvel.pinche.utils.handler;

import android.os.Handler;
import android.os.Message;

import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * A main-thread Handler that passes each message to a callback.
 */
public final class MessageHandler extends Handler {
    private final ResultCallback<Message> callback;

    /**
     * Handler() binds to the looper of the thread that constructs it, so construct this on the
     * main thread. callback must not be null: handleMessage calls it without a check.
     */
    public MessageHandler(ResultCallback<Message> callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        callback.onResult(msg);
    }
}
