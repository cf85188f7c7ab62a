package com.pririvel.pinche.utils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;

final class ChatNotifyHandler implements OnMessageNotifyListener {
	@Override
	public final String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum) {
		return "您收到" + messageNum + "条新的拼车聊天信息";
	}

	@Override
	public final String onNewMessageNotify(EMMessage message) {
		return "您收到了一条新消息哦";
	}

	@Override
	public final String onSetNotificationTitle(EMMessage message) {
		return null;
	}
}
