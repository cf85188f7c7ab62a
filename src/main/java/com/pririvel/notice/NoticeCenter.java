package com.pririvel.notice;

import com.pririvel.pinche.api.ApiCalls;
import com.pririvel.pinche.utils.AppConfig;
import com.pririvel.pinche.utils.callbacks.ResultCallback;

/**
 * The unread-notice count for the screens of another version of the app: setting a listener hands
 * it the number of message-centre notices newer than the last one read (ApiCalls.fetchNoticeCount,
 * as DialogUtil.refreshBadge counts them); null drops the listener.
 */
public final class NoticeCenter {

    private static ResultCallback<Integer> listener;

    private NoticeCenter() {
    }

    public static void setCountListener(ResultCallback<Integer> countListener) {
        listener = countListener;
        if (countListener == null || AppConfig.userId == 0) {
            return;
        }
        // "maxID" must hold a number; Long.parseLong throws if it is missing or not numeric,
        // before any request is sent.
        long maxId = Long.parseLong(AppConfig.getSessionString("maxID"));
        ApiCalls.fetchNoticeCount(AppConfig.userId, maxId, AppConfig.role - 1, count -> {
            // Drops a count that arrives after the listener was replaced or cleared, so only the
            // listener that asked is called.
            if (listener == countListener) {
                countListener.onResult((Integer) count);
            }
        });
    }
}
