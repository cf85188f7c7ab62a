// Stand-in for the Easemob 2.x SDK's OnMessageNotifyListener, written for this project: the texts of the
// new-message notification. (The stand-in shows no notifications, so it never calls one.)
package com.easemob.chat;

public interface OnMessageNotifyListener {
    String onNewMessageNotify(EMMessage message);

    String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum);

    String onSetNotificationTitle(EMMessage message);
}
