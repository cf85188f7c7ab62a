package com.pririvel.pinche.activitys.passenger;

import android.os.Handler;
import android.os.Message;

import com.pririvel.using.chat.receiver.NewMessageReceiver;

/**
 * PTraceActivity消息处理器
 */
final class TraceHandler extends Handler {
    final PTraceActivity activity;

    TraceHandler(PTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 512 shows the owner's unread count and 65544 updates the location mode; other codes are
        // ignored, so senders must use these exact values.
        switch (msg.what) {
            case NewMessageReceiver.MSG_NEW_MESSAGE:
                this.activity.showOwnerUnread();
                break;
            case 65544:
                this.activity.updateLocationMode();
                break;
            default:
                break;
        }
    }
}
